package me.jessyan.autosize;

/**
 * Stand-in for AndroidAutoSize 1.2.x (me.jessyan:autosize, not served): holds the settings and the
 * adapt listener that the application sets. Screens are not rescaled here; sizes come from the
 * device's own display metrics (see utils.AutoSizeUtils).
 */
public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private boolean isCustomFragment;
    private boolean isExcludeFontScale;
    private boolean isBaseOnWidth = true;
    private onAdaptListener mOnAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        isCustomFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        isBaseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
        return this;
    }

    public boolean isCustomFragment() {
        return isCustomFragment;
    }

    public boolean isExcludeFontScale() {
        return isExcludeFontScale;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public onAdaptListener getOnAdaptListener() {
        return mOnAdaptListener;
    }
}
