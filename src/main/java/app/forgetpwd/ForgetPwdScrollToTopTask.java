/*
 * Runnable that scrolls the presenter container's moveLayout back to (0, 0), the same call as the
 * offset scroll task with both offsets zero.
 */
package app.forgetpwd;

import com.elnelia.merchant_platform.core.forgetPwd.ForgetPwdActivity;
import com.elnelia.merchant_platform.core.forgetPwd.ForgetPwdPresenter;

public class ForgetPwdScrollToTopTask implements Runnable {
    public final ForgetPwdPresenter presenter;

    public ForgetPwdScrollToTopTask(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.container.moveLayout.scrollTo(0, 0);
    }
}
