/*
 * Drives the new-employee screen: it loads the permission groups, lets the user toggle permissions
 * and pick a cropped avatar, and then submits the form. Text watchers copy each input into a
 * field. onAttach runs setup in a fixed order: the recycler is built before request(), because
 * request() refreshes the adapter. A confirm tap validates the inputs and calls uploadReq, which
 * uploads the avatar. Only a successful upload calls submitReq, which sends the stored field
 * values and the permission ids. The permission list is owned by EmployeeCreateView and shared by
 * the adapter, the click handlers and the request callbacks.
 */
package com.elnelia.merchant_platform.core.employee.create;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yalantis.ucrop.UCrop;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult2;
import com.elnelia.merchant_platform.bean.LimitsBean;
import com.elnelia.merchant_platform.bean.LimitsResult;
import com.elnelia.merchant_platform.core.goods.size.FileUploadApi2;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseGridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.http.DialogHttpApi;
import app.merchant.api.StoreSession;
import app.image.ImageLoader;
import app.ui.SimpleTextWatcher;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmployeeCreatePresenter extends BasePresenter<EmployeeCreateView, EmployeeCreateActivity> {
    /**
     * Created in initRecycler over the view model's list, so it is null until onAttach has run.
     */
    public EmployeeLimitsAdapter adapter;
    /**
     * One-shot guard set just before an item tap flips the select-all checkbox, so the checkbox
     * listener skips the bulk update once.
     */
    public boolean itemClick;
    /**
     * These form fields are filled only by the text watchers in initListener, and submitReq sends
     * them as they stand.
     */
    public String name;
    public String photo;
    public String card;
    public String phone;
    public String address;
    public String classType;
    public String classPosition;

    public EmployeeCreatePresenter(EmployeeCreateActivity container, EmployeeCreateView viewModel) {
        super(container, viewModel);
    }

    /**
     * Stops at the first failing check and shows its prompt toast; a request is made only when
     * every check passes.
     */
    private void confirm() {
        // A check fails only when both the stored field and the live widget value are empty.
        if (TextUtils.isEmpty(photo) && TextUtils.isEmpty(viewModel.getImgPath())) {
            ToastUtils.showShort("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(container.nameEdit.getText().toString())) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(card) && TextUtils.isEmpty(container.storeNameEdit.getText().toString())) {
            ToastUtils.showShort("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(container.mobileEdit.getText().toString())) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(container.addressEdit.getText().toString())) {
            ToastUtils.showShort("请输入联系地址");
            return;
        }
        if (TextUtils.isEmpty(classType) && TextUtils.isEmpty(container.classEdit.getText().toString())) {
            ToastUtils.showShort("请输入所属部门");
            return;
        }
        if (TextUtils.isEmpty(classPosition) && TextUtils.isEmpty(container.positionEdit.getText().toString())) {
            ToastUtils.showShort("请输入部门职位");
            return;
        }
        // getLimitsNo returns null when no permission item has state 1.
        if (getLimitsNo() == null) {
            ToastUtils.showShort("请选择权限");
            return;
        }

        // The form is sent only after the upload succeeds, through uploadReq's callback.
        uploadReq(viewModel.getImgPath());
    }

    /**
     * Joins the ids of items with state 1 into a comma list, or returns null when none are
     * selected. For example, selected ids 3 and 7 build "3,7," and the trailing comma is cut off
     * to give "3,7".
     */
    private String getLimitsNo() {
        String sid = "";
        for (LimitsBean limitsBean : viewModel.getLimitsBeans()) {
            if (limitsBean.getState() == 1) {
                sid += limitsBean.getIdX() + ",";
            }
        }
        String substring = sid;
        // The comma list is empty exactly when nothing was selected, so null is returned in that
        // case.
        if (sid.trim().length() > 0) {
            substring = substring.substring(0, substring.length() - 1);
        } else substring = null;
        return substring;
    }

    private void initListener() {
        container.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                // An item tap changed the checkbox, so the per-item states set by that tap must
                // not be overwritten by a bulk update.
                if (itemClick) {
                    itemClick = false;
                    return;
                }
                // A user toggle of the checkbox selects or clears every non-header item.
                if (check) {
                    setButtonState(true);
                } else {
                    setButtonState(false);
                }
            }
        });
        container.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
        container.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the image picking flow through CommonUtils from this activity.
                CommonUtils.initMatisse(container, 1, 200);
            }
        });
        // Each watcher keeps its field equal to the widget text on every change.
        container.nameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                name = s.toString();
            }
        });
        container.storeNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                card = s.toString();
            }
        });
        container.mobileEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                phone = s.toString();
            }
        });
        container.addressEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                address = s.toString();
            }
        });
        container.classEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                classType = s.toString();
            }
        });
        container.positionEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                classPosition = s.toString();
            }
        });
    }

    private void initRecycler() {
        // Three columns; the adapter shows headers from its separate header layout.
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(container, 3);
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(false);
        container.recyclerView.setLayoutManager(layoutManager);

        adapter = new EmployeeLimitsAdapter(viewModel.getLimitsBeans());
        container.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Header rows only label a group, so taps on them are ignored.
                if (!viewModel.getLimitsBeans().get(position).isHeader()) {
                    if (viewModel.getLimitsBeans().get(position).getState() == 1) {
                        viewModel.getLimitsBeans().get(position).setState(0);
                    } else {
                        viewModel.getLimitsBeans().get(position).setState(1);
                    }
                    // Keeps the checkbox in step with the items. The flag is raised only when
                    // setChecked will really change the state, because CompoundButton calls its
                    // listener only on a change; a flag left raised would swallow the user's next
                    // toggle.
                    if (isAllSelect()) {
                        if (!container.checkbox.isChecked()) {
                            itemClick = true;
                        }
                        container.checkbox.setChecked(true);
                    } else {
                        if (container.checkbox.isChecked()) {
                            itemClick = true;
                        }
                        container.checkbox.setChecked(false);
                    }
                    // Only the tapped row is redrawn, since the tap changed only that item's
                    // state.
                    baseQuickAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    private void initStatus() {
        // Pushes the back button below the status bar, with its top margin of 8dp plus the status
        // bar height.
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        lp2.setMargins(AutoSizeUtils.dp2px(container, 8), AutoSizeUtils.dp2px(container, 8) + BarUtils.getStatusBarHeight(), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(lp2);
    }

    /**
     * True when every non-header item has state 1, as the item taps set it. An empty or
     * header-only list also yields true.
     */
    private boolean isAllSelect() {
        for (int i = 0; i < viewModel.getLimitsBeans().size(); i++) {
            if (!viewModel.getLimitsBeans().get(i).isHeader()) {
                if (viewModel.getLimitsBeans().get(i).getState() != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId", StoreSession.getUserId());
        LimitsListApi api = new LimitsListApi(new HttpOnNextListener<List<LimitsResult>>() {
            @Override
            public void onNext(List<LimitsResult> grossProfitInfoBeans) {
                // A null response leaves the list and the hidden confirm button as they were.
                if (grossProfitInfoBeans != null) {
                    container.confirmBtn.setVisibility(View.VISIBLE);

                    // Cleared first so a repeated response does not duplicate rows.
                    viewModel.getLimitsBeans().clear();
                    for (int i = 0; i < grossProfitInfoBeans.size(); i++) {
                        LimitsBean limitsBean = new LimitsBean();
                        // Each group becomes one header row followed by one row per permission,
                        // which gives the flat list the section adapter expects.
                        limitsBean.setHeader(true);
                        limitsBean.setFirstName(grossProfitInfoBeans.get(i).getFirstName());
                        viewModel.getLimitsBeans().add(limitsBean);

                        // A group with no permission list still gets its header row.
                        if (grossProfitInfoBeans.get(i).getSplist() != null) {
                            for (int j = 0; j < grossProfitInfoBeans.get(i).getSplist().size(); j++) {
                                LimitsBean limitsBean2 = new LimitsBean();
                                limitsBean2.setHeader(false);
                                limitsBean2.setSelected(false);
                                limitsBean2.setIdX(grossProfitInfoBeans.get(i).getSplist().get(j).getId());
                                limitsBean2.setSpname(grossProfitInfoBeans.get(i).getSplist().get(j).getSpname());
                                viewModel.getLimitsBeans().add(limitsBean2);
                            }
                        }
                    }
                    // The whole list was rebuilt, so the adapter redraws everything.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Header rows are skipped because their state is never read by getLimitsNo or the adapter.
     */
    private void setButtonState(boolean check) {
        for (LimitsBean limitsBean : viewModel.getLimitsBeans()) {
            if (!limitsBean.isHeader()) {
                if (check) {
                    limitsBean.setState(1);
                } else {
                    limitsBean.setState(0);
                }
            }
        }
        // Redraws every row because every item may have changed.
        adapter.notifyDataSetChanged();
    }

    private void submitReq() {
        Map<String, String> map = new HashMap<>();
        // photo holds the path returned by the avatar upload, because this runs only from the
        // upload callback.
        map.put("avatarUrl", photo);
        map.put("status", 1 + "");
        map.put("employeeId", "0");
        map.put("type", "1");
        map.put("sid", StoreSession.getUserId());
        map.put("employeeName", name);
        map.put("identityCard", card);
        map.put("address", address);
        map.put("phone", phone);
        map.put("departmentId", classType);
        map.put("jobId", classPosition);
        // The comma list from getLimitsNo, computed again from the current item states.
        map.put("jurisdiction", getLimitsNo());

        DialogHttpApi<CommonResultBean> api = new EmployeeCreateApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean commonResultBean) {
                // On a non-null result the screen returns result code 200 to its caller and
                // closes.
                if (commonResultBean != null) {
                    container.setResult(200);
                    container.finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        // Messages from the request are shown to the user as toasts.
        api.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String message) {
                ToastUtils.showShort(message);
            }
        });
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void uploadReq(String path) {
        // Without a cropped image path nothing is uploaded and the form is not submitted.
        if (path == null) {
            return;
        }

        // 创建 map 集合
        Map<String, RequestBody> fileMap = new IdentityHashMap<>();

        // 设置参数
        RequestBody platform = RequestBody.create(MultipartBody.FORM, "Android");
        RequestBody version = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName());
        RequestBody deviceNumber = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId());
        // The three form fields travel with the file as plain multipart parts.
        fileMap.put("service", platform);
        fileMap.put("version", version);
        fileMap.put("deviceNumber", deviceNumber);

        // 设置图片
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        // A known Retrofit part-map pattern: the key is put inside the part's Content-Disposition,
        // so this key adds a filename for the file part.
        fileMap.put("file\"; filename=\"" + file.getName(), requestBody);

        FileUploadApi2 api = new FileUploadApi2(new HttpOnNextListener<FileResult2>() {
            @Override
            public void onNext(FileResult2 fileResult) {
                if (fileResult != null) {
                    // The server path of the uploaded avatar is kept for submitReq.
                    photo = fileResult.getPath();
                    submitReq();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, fileMap);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onAttach() {
        // initRecycler must run before request, because the request callback calls
        // adapter.notifyDataSetChanged.
        container.titleNameText.setText("新增员工");
        initStatus();
        initRecycler();
        initListener();
        request();
    }

    @Override
    public void onDetach() {

    }

    public void setAbmData(String path) {
        // Starts a square crop of the picked image with UCrop. The result is at most 360 by 360
        // and uses a circular dimmed overlay.
        Uri uri = Uri.fromFile(new File(path));
        // Every crop writes to this same file in the app's downloads directory, replacing the one
        // before.
        Uri file2 = Uri.fromFile(new File(container.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "kjzj_head.jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setToolbarColor(ContextCompat.getColor(container, R.color.main_blue));
        options.setStatusBarColor(ContextCompat.getColor(container, R.color.main_blue));
        options.setCircleDimmedLayer(true);
        UCrop.of(uri, file2).withOptions(options).withAspectRatio(1, 1).withMaxResultSize(360, 360).start(container);
    }

    /**
     * Receives the cropped image Uri. Its path becomes the upload source, and the image is shown
     * as a circle in the head view; a null Uri changes nothing.
     */
    public void setCpImage(Uri image) {
        if (image != null) {
            String path = image.getPath();
            viewModel.setImgPath(path);
            ImageLoader.loadCircleUri(container, image, container.headImage);
        }
    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onError(int code) {

    }
}
