/*
 * Runnable that, when run, scrolls the presenter container's moveLayout to the vertical offset
 * fixed at construction, keeping the horizontal offset at zero; the caller decides when it runs.
 */
package app.forgetpwd;

import com.elnelia.merchant_platform.core.forgetPwd.ForgetPwdActivity;
import com.elnelia.merchant_platform.core.forgetPwd.ForgetPwdPresenter;

public class ForgetPwdScrollTask implements Runnable {
    public final ForgetPwdPresenter presenter;
    public final int scrollY;

    public ForgetPwdScrollTask(ForgetPwdPresenter presenter, int scrollY) {
        this.presenter = presenter;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        presenter.container.moveLayout.scrollTo(0, scrollY);
    }
}
