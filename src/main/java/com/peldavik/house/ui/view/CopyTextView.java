/*
 * Text view that copies its text to the clipboard from a small popup opened by a long press. Every
 * touch goes to a GestureDetector, and its long-press callback opens the popup above the finger.
 * Tapping the popup builds ClipData from the text as it is at that moment, then dismisses the
 * popup. On OPPO devices up to Android 6.0 and Xiaomi devices before Android 4.4, image spans are
 * dropped and plain text is copied. Elsewhere, each text run and each image span becomes its own
 * clip item.
 */
package com.peldavik.house.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldavik.house.R;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;

import java.util.Locale;

public class CopyTextView extends FontTextView {
    GestureDetector gestureDetector;
    private TextView tv_popup_show;
    PopupWindow popupWindow;
    View CopyView;
    /**
     * Popup size used to place the popup. It is in dp until init converts it to pixels, and after
     * the first long press it holds the popup's measured size.
     */
    int copyWidth = 60;
    int copyHeight = 30;

    /**
     * Returning true consumes every touch, so TextView's own onTouchEvent never runs on this view.
     */
    View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
    };

    public CopyTextView(Context context) {
        super(context);
        init(context);
    }

    public CopyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CopyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    final boolean checkOppo(){
        // Lowercasing with Locale.ENGLISH keeps the comparison independent of the device language.
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("oppo") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }

    final boolean checkXiaomi(){
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("xiaomi") && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    /**
     * Keeps only the text outside image spans, taking the spans in the order getSpans returns
     * them. With an image span over index 2 to 3 in "abXcd", the result is "abcd".
     */
    final CharSequence removeFace(CharSequence content){
        Spannable span = Spannable.Factory.getInstance().newSpannable(content);
        ImageSpan images[] = span.getSpans(0,content.length(),ImageSpan.class);
        StringBuilder contentBuilder = new StringBuilder();
        if (images.length > 0){
            int index = 0;
            for (ImageSpan image: images){
                int start = span.getSpanStart(image);
                int end = span.getSpanEnd(image);
                if (index < start){
                    contentBuilder.append(span.subSequence(index,start).toString());
                }
                index = end;
            }
            if (index < span.length()){
                contentBuilder.append(span.subSequence(index,span.length()).toString());
            }
        }else{
            contentBuilder.append(content);
        }
        return contentBuilder.toString();
    }

    /**
     * position holds raw screen x and y. A new PopupWindow is made on each call and kept in
     * popupWindow so the click handler can dismiss it.
     */
    final void showPopupMenu(final TextView view,int... position) {
        popupWindow = new PopupWindow(
                CopyView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, position[0], position[1]);
        ((LinearLayout) CopyView.findViewById(R.id.ll_popup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the popup is tapped, not when it was opened.
                CharSequence content = view.getText();
                ClipData wholeData;
                if (checkOppo() || checkXiaomi()){
                    wholeData = ClipData.newPlainText(null,removeFace(content));
                }else {
                    wholeData = getCopyData(content);
                }
                ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(wholeData);
                popupWindow.dismiss();
            }
        });
    }
    ClipData getCopyData(CharSequence content){
        // The clip starts with an empty text item, so the text and image pieces follow from the
        // second item on.
        ClipData wholeData = ClipData.newPlainText(null,"");
        Spannable span = Spannable.Factory.getInstance().newSpannable(content);
        ImageSpan images[] = span.getSpans(0,content.length(),ImageSpan.class);
        if (images.length > 0){
            int index = 0;
            for (ImageSpan image: images){
                int start = span.getSpanStart(image);
                int end = span.getSpanEnd(image);
                if (index < start){
                    wholeData.addItem(new ClipData.Item(span.subSequence(index,start).toString()));
                }
                // Each image span's characters become an item whose HTML text is "face".
                wholeData.addItem(new ClipData.Item(span.subSequence(start,end).toString(),"face"));
                index = end;
            }
            if (index < span.length()){
                wholeData.addItem(new ClipData.Item(span.subSequence(index,span.length()).toString()));
            }
        }else{
            wholeData.addItem(new ClipData.Item(span));
        }
        return wholeData;
    }

    public void init(Context context){
        CopyView = LayoutInflater.from(context).inflate(R.layout.popup_copy_show, null );
        tv_popup_show = (TextView) CopyView.findViewById(R.id.tv_popup_show );
        tv_popup_show.setText(context.getResources().getString(R.string.copy));
        gestureDetector = new GestureDetector(context, new MyGesture(this));
        // Converts the dp defaults once per construction, since every constructor calls init.
        copyWidth = DensityUtil.dip2px(copyWidth);
        copyHeight = DensityUtil.dip2px(copyHeight);
        setOnTouchListener(listener);
    }


    class MyGesture extends GestureDetector.SimpleOnGestureListener{
        private TextView view;
        public MyGesture(TextView view) {
            super();
            this.view = view;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            int x = (int) e.getRawX();
            int y = (int) e.getRawY();
            // Centres the popup on the finger horizontally and raises it by its height plus 30 px.
            // A touch at (500, 900) with a 180 by 90 px popup places it at (410, 780).
            showPopupMenu(view,x - copyWidth/2, y - copyHeight - 30);
            CopyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself after one layout, then stores the real popup
                    // size for the next long press. This press has already been placed with the
                    // previous values.
                    CopyView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    copyWidth = CopyView.getWidth();
                    copyHeight = CopyView.getHeight();
                }
            });
        }
    }
}
