/*
 * A dialog with a progress bar running from 0 to 100 and a separate text label, both updated by
 * the owner while work runs. The views are looked up in onCreate, which Dialog runs on the first
 * show() or create(), so setProgress and setValueProgress may only be called after that; before it
 * the fields are null.
 */
package com.app.blueeagle.audioeditorpro;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomProgressDialog extends Dialog {

	private Context mContext;
	private ProgressBar  progressBar;
	private TextView text_message;
	private TextView value_progress;
	
	 public CustomProgressDialog(Context context) {
	     super(context);
	     this.mContext = context;
		
	 }
	
	 @Override 
	 protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);

	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	     
	     getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
	     setContentView(R.layout.dialog_progressbar_custom);
	     // Outside touches won't dismiss it, but the back key still can, because cancelable is
	     // left at its default.
	     setCanceledOnTouchOutside(false);
	     
	     progressBar = (ProgressBar) findViewById(R.id.progressbar);
	     text_message = (TextView)findViewById(R.id.text_message);
	     value_progress = (TextView)findViewById(R.id.value_progress);

	     progressBar.setProgress(0);
	     progressBar.setMax(100);
	     
	     Window window = getWindow();
	     WindowManager.LayoutParams wlp = window.getAttributes();

	     wlp.gravity = Gravity.CENTER;
	     window.setAttributes(wlp);
	     window.setLayout(LayoutParams.MATCH_PARENT,
	     LayoutParams.WRAP_CONTENT);
	 }
	
	 /**
	  * Function set value progress percent
	  * @param value
	  */
	 public void setValueProgress(String value){
		 value_progress.setText(value);
	 }
	 
	 
	 public void setProgress(int n) {
		  // ProgressBar clamps the value to 0..100, e.g. 150 shows a full bar; the label is
		  // separate, so callers update both, e.g. setProgress(42) with setValueProgress("42%").
		  progressBar.setProgress(n);
	}
}
