// Replacement for RadioRealButton's RadioRealButtonGroup: a row of RadioRealButtons of which one at most is checked.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RadioRealButtonGroup extends LinearLayout {
    public interface OnClickedButtonListener {
        void onClickedButton(RadioRealButton button, int position);
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(RadioRealButton button, int currentPosition, int lastPosition);
    }

    private final List<RadioRealButton> buttons = new ArrayList<>();
    private OnClickedButtonListener clickedButtonListener;
    private OnPositionChangedListener positionChangedListener;
    private int position = -1;
    private boolean buttonsClickable = true;

    public RadioRealButtonGroup(Context context) {
        this(context, null);
    }

    public RadioRealButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RadioRealButton) {
            RadioRealButton button = (RadioRealButton) child;
            buttons.add(button);
            button.setOnClickListener(v -> onButtonClicked(button));
        }
    }

    /**
     * A click on a button while the group is enabled and clickable: the listeners hear of it and
     * the button is checked.
     */
    private void onButtonClicked(RadioRealButton button) {
        if (!isEnabled() || !buttonsClickable) {
            return;
        }
        int clicked = buttons.indexOf(button);
        if (clickedButtonListener != null) {
            clickedButtonListener.onClickedButton(button, clicked);
        }
        int last = position;
        if (clicked != last) {
            check(clicked);
            if (positionChangedListener != null) {
                positionChangedListener.onPositionChanged(button, clicked, last);
            }
        }
    }

    private void check(int newPosition) {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(i == newPosition);
        }
        position = newPosition;
    }

    public List<RadioRealButton> getButtons() {
        return buttons;
    }

    /**
     * Checks the button at the position; the listeners are not called. Ignored while the group is
     * not clickable.
     */
    public void setPosition(int position, boolean hasAnimation) {
        // The hasAnimation flag is ignored in this stub and the change shows at once, unlike the
        // library's group, which can animate its selector when the flag is true.
        if (buttonsClickable && position >= 0 && position < buttons.size()) {
            check(position);
        }
    }

    public void deselect(boolean hasAnimation) {
        check(-1);
    }

    public void setVisiblity(int position, boolean visible) {
        buttons.get(position).setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setClickable(boolean clickable) {
        buttonsClickable = clickable;
        super.setClickable(clickable);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        clickedButtonListener = listener;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        positionChangedListener = listener;
    }
}
