/*
 * Paints a blurred copy of the view held in blurredView, which callers assign directly, then
 * covers this view with overlayColor. On each draw, prepareBlurBuffers sizes the bitmaps and
 * RenderScript allocations to the target's size divided by downsampleFactor. The target is then
 * drawn into the small input bitmap, ScriptIntrinsicBlur fills the output bitmap, and that is
 * drawn back scaled up and shifted to line up with the target. The RenderScript context is
 * destroyed on detach and rebuilt on attach, with dirty forcing new allocations. With blurredView
 * null, nothing at all is drawn.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elnelia.merchant_platform.R;

/**
 * Des:    自定义模糊效果
 */
public class BlurringView extends View {

    /**
     * 输入值
     */
    public int downsampleFactor; // 下采样因子
    public int overlayColor;     // 叠加颜色

    /**
     * Passed to the blur script as its radius and, in onDraw, converted from dp to a crop height
     * unless it is -1.
     */
    public int blurRadius;
    /**
     * Target size when the buffers were last built; a difference triggers a rebuild.
     */
    public int lastWidth;
    public int lastHeight;
    /**
     * Set by a new downsample factor or by reattaching; forces prepareBlurBuffers to rebuild the
     * canvas and allocations.
     */
    public boolean dirty;
    public Bitmap inputBitmap;
    public Bitmap outputBitmap;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation tmpIn;
    public Allocation tmpOut;
    public View blurredView;
    public Canvas blurCanvas;


    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultOverlayColor = Color.parseColor("#50FFFFFF");
        // The RenderScript and blur script must exist before setBlurRadius, which calls into
        // blurScript.
        initRenderScript(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PxBlurringView);
        // Defaults are radius 11, downsample factor 6 and a semi-transparent white overlay.
        setBlurRadius(attributes.getInt(0, 11));
        setDownsampleFactor(attributes.getInt(1, 6));
        setOverlayColor(attributes.getColor(2, defaultOverlayColor));
        attributes.recycle();
    }

    /**
     * renderScript创建，开销大
     */
    public final void initRenderScript(Context context) {
        renderScript = RenderScript.create(context);
        // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmaps used as buffers.
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        View target = blurredView;
        if (target == null) return;

        if (prepareBlurBuffers()) { // 准备模糊所需的缓冲区

            // 使用背景颜色清除位图
            Drawable backgroundDrawable = target.getBackground();
            // The input bitmap is reused between draws, so it is cleared first, to the target's
            // solid background colour when it has one.
            if (backgroundDrawable != null &&
                    backgroundDrawable instanceof ColorDrawable) {
                int color = ((ColorDrawable) backgroundDrawable).getColor();
                inputBitmap.eraseColor(color);
            } else {
                inputBitmap.eraseColor(Color.TRANSPARENT);
            }

            // 从目标视图中绘制位图。
            target.draw(blurCanvas);
         /*
         * 执行将输入分配中的位图值复制到输出分配，应用渲染脚本。
           如果视图所在的容器移动了它，则使用x，y坐标来补偿偏移，偏移目标视图和当前视图之间。
          */
            if (blurRadius != -1) { // 按 dp 换算后裁剪
                // Example: radius 11 on a display of density 2 gives a crop of 22 pixels, so only
                // the bottom 22 rows of the blurred bitmap are kept.
                blur(dpToPx(getContext(), blurRadius));
            } else {
                blur(blurRadius);
            }

            canvas.save();
            // getX and getY are relative to each view's parent, so this shift lines the bitmap up
            // with the target; the scale then blows the reduced bitmap back up to the target's
            // size.
            canvas.translate(target.getX() - getX(), target.getY() - getY());
            canvas.scale(downsampleFactor, downsampleFactor);
            canvas.drawBitmap(outputBitmap, 0, 0, null);
            canvas.restore();
        }
        canvas.drawColor(overlayColor);
    }

    // 初始化 模糊后的图层
    public boolean prepareBlurBuffers() {

        int width = blurredView.getWidth();
        int height = blurredView.getHeight();

        boolean missingBuffers = blurCanvas == null,
                resolutionChanged = lastWidth != width || lastHeight != height;

        if (missingBuffers || dirty || resolutionChanged) {
            dirty = false;
            lastWidth = width;
            lastHeight = height;
            // The next two steps always add 4 after rounding down, giving the next multiple of 4
            // strictly above: a 600-pixel target at factor 6 gives 100, then 104; 610 gives 101,
            // also 104.
            int scaledWidth = width / downsampleFactor;
            int scaledHeight = height / downsampleFactor;
            // 确保缩放的宽度和高度是4的倍数。
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;

            // 避免创建相同大小位图
            if (outputBitmap == null || outputBitmap.getWidth() != scaledWidth ||
                    outputBitmap.getHeight() != scaledHeight) {
                // Bitmaps are reused when the size matches, but the canvas and allocations are
                // always rebuilt here, since allocations belong to the current RenderScript
                // context.
                inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (inputBitmap == null) {
                    return false;
                }

                outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (outputBitmap == null) {
                    return false;
                }
            }
            blurCanvas = new Canvas(inputBitmap);
            // Scaling the canvas down lets target.draw paint its full-size content straight into
            // the reduced bitmap.
            blurCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
            // 输入
            tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // 输出
            tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
        }
        return true;
    }

    // 只保留位图底部 cropPadding 高度的部分
    public final Bitmap cropBottom(Bitmap source, int cropPadding) {
        if (source == null) return null;
        int widths = source.getWidth();
        int heights = source.getHeight();
        Bitmap newBitMap = Bitmap.createBitmap(source, 0, heights - cropPadding, widths, cropPadding, null, false);
        // createBitmap can return the source itself, in which case it is kept; otherwise the
        // full-size source is recycled.
        if (source != null && !source.equals(newBitMap) && !source.isRecycled()) {
            source.recycle();
        }
        return newBitMap;
    }

    // 设置模糊
    public void blur(int cropPadding) {
        try {
            // Exceptions are caught here, so a failed blur or crop leaves outputBitmap holding
            // earlier contents or the uncropped blur, and onDraw still draws it.
            tmpIn.copyFrom(inputBitmap);
            blurScript.setInput(tmpIn);
            // Do the computation.
            blurScript.forEach(tmpOut);
            // Copy the final bitmap created by the out Allocation to the outBitmap.
            tmpOut.copyTo(outputBitmap);
            if (cropPadding != -1) {
                // crop the bottom of the blurred bitmap
                outputBitmap = cropBottom(outputBitmap, cropPadding);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderScript != null) {
            // Releases the RenderScript context; onAttachedToWindow creates it again.
            renderScript.destroy();
            renderScript = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only rebuilds when detach destroyed the context; setBlurRadius reapplies the stored
        // radius to the new script.
        if (renderScript == null) {
            initRenderScript(getContext());
            setBlurRadius(blurRadius);
            dirty = true;
        }
    }

    /**
     * 模糊半径
     */
    public void setBlurRadius(int blurRadius) {
        blurScript.setRadius(blurRadius);
        this.blurRadius = blurRadius;
    }

    /**
     * 下采样，图片缩小
     */
    public void setDownsampleFactor(int factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            dirty = true;
        }
    }

    /**
     * 叠加层颜色
     */
    public void setOverlayColor(int color) {
        overlayColor = color;
    }

}
