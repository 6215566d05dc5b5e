/*
 * Draws a span of text as a tag: a rounded box in backgroundColor, with the text in textColor
 * inset by padding_x.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedTagSpan  extends ReplacementSpan {

    private int padding_x = 20;
    public int backgroundColor;
    public int textColor;

    public RoundedTagSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        // The box is inset 1 px from the line's top and bottom.
        RectF rectF = new RectF(x, top + 1, (int)paint.measureText(text, start, end) + 2 * padding_x + x, bottom - 1);
        canvas.drawRoundRect(rectF, 15, 15, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding_x, y, paint);
        // Restores the caller's paint color, so text drawn after this span keeps it.
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the text width plus 3 * padding_x, one padding more than the drawn box, leaving
        // a gap after the tag; 100 px of text takes 160 px, with a 140 px box.
        return (int)paint.measureText(text, start, end) + 3 * padding_x;
    }
}
