/*
 * A popup window offering two actions, create order and scan, each forwarding to an
 * ArrowActionListener and then closing the popup. The library inflates the layout through
 * onCreateContentView and hands it to onViewCreated, where ButterKnife binds the buttons before
 * their click handlers are attached.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnelia.merchant_platform.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import razerdp.basepopup.BasePopupWindow;

public class PopupArrow extends BasePopupWindow {
  @BindView(R.id.create_order_btn)
  public TextView createOrderBtn;
  @BindView(R.id.line)
  public View line;
  @BindView(R.id.scan_btn)
  public TextView scanBtn;
  public ArrowActionListener callback;

  public PopupArrow(Context context) {
    super(context);
  }


  @Override
  public void onPopupLayout(@NonNull Rect anchorRect, @NonNull Rect popupRect) {
    // Positioning is delegated to computeGravity with the anchor and popup bounds the library
    // supplies.
    computeGravity(anchorRect, popupRect);
  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.popup_arrow);
  }

  @Override
  public void onViewCreated(@NonNull View contentView) {
    // Binding has to precede the setOnClickListener calls, since the button fields are null until
    // then.
    ButterKnife.bind(this, contentView);
    createOrderBtn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // callback is read at click time, so setOnCallbackListener may be called after the view is
        // built; with none set, only dismiss() runs.
        if (callback != null) {
          callback.onCreateOrder();
        }
        // close the popup
        dismiss();
      }
    });
    scanBtn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // As with the create-order button, a missing callback just skips to dismiss().
        if (callback != null) {
          callback.onScan();
        }
        // close the popup
        dismiss();
      }
    });

  }

  public interface ArrowActionListener {

    void onCreateOrder();

    void onScan();
  }

  public void setOnCallbackListener(ArrowActionListener listener) {
    this.callback = listener;
  }
}
