/*
 * Builds a centered postage-number entry dialog: the user types or scans a number, and confirm
 * hands the text to a PostageCheckListener. create must run before setPostageNo or show, which use
 * the ViewHolder and dialog it builds without null checks. Scanning only notifies the listener; a
 * scanned value can be put in the field through setPostageNo.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnelia.merchant_platform.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import app.ui.SimpleTextWatcher;

public class PostageCheckDialog {
  public Dialog dialog;
  public ViewHolder viewHolder;
  public PostageCheckListener listener;

  public PostageCheckDialog create(Context context) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_postage_check, null, false);
    viewHolder = new ViewHolder(contentView);
    ButterKnife.bind(this, contentView);
    dialog = new Dialog(context, R.style.dialog_center);
    dialog.setContentView(contentView);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);
      window.setWindowAnimations(R.style.anim_dialog_fade);
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(lp);
    }
    // The delete button closes the dialog directly, without telling the listener.
    viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    viewHolder.postageNoEdit.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
      }
    });

    viewHolder.scanBtn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onScan();
        }
      }
    });

    viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The listener always gets the text, even when it is empty, but the dialog closes only
        // when there is text. Confirming "" calls onConfirm("") and leaves the dialog open, while
        // 123 closes it. With no listener set, confirm does nothing.
        if (listener != null) {
          listener.onConfirm(viewHolder.postageNoEdit.getText().toString());
          if (!TextUtils.isEmpty(viewHolder.postageNoEdit.getText().toString())) {
            dialog.dismiss();
          }
        }
      }
    });
    return this;
  }

  /**
   * Replaces the field's text, which also fires its text watcher.
   */
  public void setPostageNo(String postageNo) {
    viewHolder.postageNoEdit.setText(postageNo);
  }

  public interface PostageCheckListener {

    void onScan();

    void onConfirm(String postageNo);
  }

  /**
   * Returns this for chaining; the listener is read at click time, so it can be set after create.
   */
  public PostageCheckDialog setListener(PostageCheckListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Guarding on isShowing keeps repeated calls from showing the dialog twice.
   */
  public PostageCheckDialog show() {
    if (!dialog.isShowing()) {
      dialog.show();
    }
    return this;
  }

  public static class ViewHolder {
    @BindView(R.id.del_btn)
    public ImageView delBtn;
    @BindView(R.id.postage_no_edit)
    public EditText postageNoEdit;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R.id.scan_btn)
    public ImageView scanBtn;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
