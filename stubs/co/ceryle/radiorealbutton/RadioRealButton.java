// Replacement for RadioRealButton's RadioRealButton: a button of an icon and a text that shows whether it is checked.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvoro.fit.R;

public class RadioRealButton extends LinearLayout {
    private final AppCompatImageView imageView;
    private final AppCompatTextView textView;
    private final int checkedColor;
    private final int textColor;
    private boolean checked;

    public RadioRealButton(Context context) {
        this(context, null);
    }

    public RadioRealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        imageView = new AppCompatImageView(context);
        textView = new AppCompatTextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(imageView, new LayoutParams(padding * 3, padding * 3));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textColor = textView.getCurrentTextColor();
        TypedValue accent = new TypedValue();
        checkedColor = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true)
                ? accent.data : Color.DKGRAY;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioRealButton);
        String text = a.getString(R.styleable.RadioRealButton_rrb_text);
        if (text == null) {
            text = a.getString(R.styleable.RadioRealButton_android_text);
        }
        Drawable drawable = a.getDrawable(R.styleable.RadioRealButton_rrb_drawable);
        a.recycle();
        setText(text);
        setDrawable(drawable);
        setChecked(false);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public AppCompatImageView getImageView() {
        imageView.setVisibility(VISIBLE);
        return imageView;
    }

    public AppCompatTextView getTextView() {
        textView.setVisibility(VISIBLE);
        return textView;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * A checked button is filled with the accent colour and shows its text in white and bold.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? checkedColor : Color.TRANSPARENT);
        textView.setTextColor(checked ? Color.WHITE : textColor);
        textView.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        imageView.setColorFilter(checked ? Color.WHITE : textColor);
    }
}
