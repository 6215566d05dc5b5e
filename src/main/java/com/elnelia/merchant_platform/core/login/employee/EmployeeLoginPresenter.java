/*
 * Drives the employee login screen using the views the activity binds. On attach it moves the back
 * button below the status bar and watches the two input fields, marking the login button selected
 * only when both hold text. It also toggles password visibility and scrolls the form up while the
 * soft keyboard would cover it. A click on a selected button sends the login request. A non-null
 * result stores the user id and starts the store-info request, whose reply caches the store info
 * and opens the main screen before closing this one.
 */
package com.elnelia.merchant_platform.core.login.employee;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.bean.UserInfoResultBean;
import com.elnelia.merchant_platform.core.my.StoreInfoApi;
import com.elnelia.merchant_platform.utils.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmployeeLoginPresenter extends BasePresenter<EmployeeLoginView , EmployeeLoginActivity> {


    public EmployeeLoginPresenter(EmployeeLoginActivity context, EmployeeLoginView view) {
        super(context, view);
    }

    private void initListener(){
        // Each watcher stores its own field's text and checks the other field's stored value.
        // pwdStr starts null, which TextUtils.isEmpty treats as empty, so typing a mobile number
        // first leaves the button unselected.
        container.loginMobileEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mobileStr = s.toString();
                if(!TextUtils.isEmpty(pwdStr) && mobileStr.length()>0){
                    container.loginBtn.setSelected(true);
                }else {
                    container.loginBtn.setSelected(false);
                }



            }
        });

        container.loginPwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                pwdStr = s.toString();
                if(!TextUtils.isEmpty(mobileStr) && pwdStr.length()>0){
                    container.loginBtn.setSelected(true);
                }else {
                    container.loginBtn.setSelected(false);
                }


            }
        });

        // Selection is the only gate: an unselected button ignores clicks, so no request goes out
        // while either field is empty.
        container.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(container.loginBtn.isSelected()){
                    loginRequest();
                }



            }
        });
    }

    private void initStatus(){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)container.backImgBtn.getLayoutParams();
        // The top margin is BarUtils.getStatusBarHeight() plus 8dp. The left and bottom margins are 8dp and the right
        // margin is 0.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container , 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container , 8)
               , 0, AutoSizeUtils.dp2px(container , 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }



    private void initView(){

       container.loginEyesCheck.setOnCheckedChangeListener((compoundButton, b) -> {
           if(b){
               container.loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
           }else {
               container.loginPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
           }

           // Switching the transformation method can move the cursor, so it is put back after the
           // last character; the length check skips empty text.
           if(container.loginPwdEdit.getText().toString().length()>0){
               container.loginPwdEdit.setSelection(container.loginPwdEdit.getText().toString().length());
           }
       });

       // 软键盘弹出时上移布局，收起时复位
       KeyboardUtils.registerSoftInputChangedListener(container, (height) -> {

           Log.i("软键盘高度:"+height);
           // The callback fires both when the keyboard opens and when it closes, so visibility is
           // read again to choose between moving and resetting.
           boolean isShow = KeyboardUtils.isSoftInputVisible(container);

           if(isShow){

               int screenHeight = ScreenUtils.getScreenHeight();
               // lastHeight is the screen space not covered by moveLayout. distance is how much
               // height exceeds it. Example: screenHeight 2000, layout 1400, lastHeight 600,
               // height 800, distance 200, so move is 10dp plus 200 plus BarUtils.getNavBarHeight().
               int lastHeight = screenHeight - container.moveLayout.getHeight();
               int distance = height - lastHeight;
               int move = AutoSizeUtils.dp2px(container , 10) + distance + BarUtils.getNavBarHeight();

               // A distance of zero or less means the keyboard fits in the space outside the
               // layout, so nothing moves and the layout keeps its current scroll.
               if(distance>0){
                   Log.i("需要移动的距离："+move);
                   // scrollTo shifts the layout's content, not the layout itself, to the absolute
                   // offset move, so repeated callbacks do not add up.
                   container.moveLayout.scrollTo(0 , move);
               }

           }else {
               container.moveLayout.scrollTo(0 , 0);
           }


       });

    }






    @Override
    public void onAttach() {
        // All three steps read the activity's bound views, so those fields must already be bound
        // when this runs.
        initStatus();
        initListener();
        initView();
    }

    /**
     * These copy the two input fields as the watchers last saw them. Both stay null until their
     * field first changes, and loginRequest sends them as they are.
     */
    public String mobileStr , pwdStr;
    private void loginRequest(){
        Map<String, String> map = new HashMap<>();
        map.put("loginAccount" , mobileStr);
        map.put("loginPassWord" , pwdStr);
        EmployeeLoginApi api = new EmployeeLoginApi(new HttpOnNextListener<UserInfoResultBean>() {
            @Override
            public void onNext(UserInfoResultBean o) {

                if(o!=null){
                    // The id is stored in its string form. A null result skips both the save and
                    // the store-info request, which leaves the user on this screen.
                    SPUtils.getInstance().put("userId" , o.getId() + "");
                    //获取店铺信息
                    request();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        } , container , map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void request(){
        Map<String, String> map = new HashMap<>();
        // The id comes from StoreSession, not from the login result.
        map.put("id" , StoreSession.getUserId());
        StoreInfoApi api = new StoreInfoApi(new HttpOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult storeInfoResult) {
                // Store info is cached as JSON only when it is present, but navigation and finish
                // happen either way, so the main screen opens even without cached store info.
                if(storeInfoResult != null && storeInfoResult.getStoreInfo() != null){
                    SPUtils.getInstance().put("storeInfo" ,  GsonUtils.toJson(storeInfoResult));
                }
                ARouter.getInstance().build("/goto/main/act").navigation();
                // Finishing removes the login screen from the back stack, so pressing back on the
                // main screen does not return here.
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }


    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int whichRequest) {

    }

    @Override
    public void onError(int whichRequest) {

    }
}
