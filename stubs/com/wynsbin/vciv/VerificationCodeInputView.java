/*
 * Stand-in for com.wynsbin.vciv.VerificationCodeInputView, an outside code-entry widget that no package
 * registry this build uses serves. It carries only what the app calls: the view constructors (the layout
 * activity_verificationcode names it), setOnInputListener with OnInputListener{onComplete, onInput}, and the
 * static b(view, clicked) that unnamed.ClickHandler forwards a tap to (a name the shrunk app kept).
 * It does the real work: a row of N digit cells (6) fed by one number-only EditText laid over them; each
 * change shows the digits in the cells and calls onInput(), and when all N cells are filled it calls
 * onComplete(code) once for that code.
 */
package com.wynsbin.vciv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeInputView extends FrameLayout {

    /** Called on every change of the typed code, and with the whole code once all cells are filled. */
    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private static final int CELL_COUNT = 6;

    private final TextView[] cells = new TextView[CELL_COUNT];
    private final EditText input;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CELL_COUNT; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#222222"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(4 * density);
            border.setStroke(Math.max(1, Math.round(density)), Color.parseColor("#BCBCBC"));
            cell.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1f);
            int gap = Math.round(4 * density);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(cell, lp);
            cells[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The field that takes the keys: invisible text over the cells, digits only, at most CELL_COUNT.
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CELL_COUNT)});
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setLongClickable(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> b(this, v));
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    /** A tap on the view: focus the code field and bring up the keyboard. */
    public static void b(VerificationCodeInputView view, View clicked) {
        view.input.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view.input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showCode(String code) {
        for (int i = 0; i < CELL_COUNT; i++) {
            cells[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (onInputListener == null) {
            return;
        }
        onInputListener.onInput();
        if (code.length() == CELL_COUNT) {
            onInputListener.onComplete(code);
        }
    }
}
