/*
 * A six-box verification code entry. One EditText takes the real input, while six TextViews show
 * its characters one per box, each with a divider below. Every text change rebuilds codeDigits
 * from the whole field; refreshCodeDisplay then copies the first six entries into the boxes and
 * darkens the divider under the next box to fill. getPhoneCode joins codeDigits back into a
 * string. Both constructors run initViews, which must finish before any refresh because the
 * refresh dereferences every box and divider.
 */
package com.evbelor.hospital.module.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbelor.hospital.module.home.R;

import java.util.ArrayList;

public class PhoneCodeView extends RelativeLayout {
    public EditText codeInput;
    public TextView codeText1;
    public TextView codeText2;
    public TextView codeText3;
    public TextView codeText4;
    public TextView codeText5;
    public TextView codeText6;
    public View dividerView1;
    public View dividerView2;
    public View dividerView3;
    public View dividerView4;
    public View dividerView5;
    public View dividerView6;
    public final Context context;
    /**
     * Holds one single-character String per character of the field, in order. It is a raw list, so
     * readers cast each entry back to String.
     */
    public final ArrayList codeDigits = new ArrayList();

    /**
     * Concatenates every entry, not just the first six, so its length follows the field's text. It
     * is empty when nothing was typed.
     */
    public String getPhoneCode() {
        StringBuilder builder = new StringBuilder();
        for (Object digit : codeDigits) {
            builder.append((String) digit);
        }
        return builder.toString();
    }

    public void setOnInputListener(OnInputListener listener) {
    }

    /**
     * Inflates R.layout.phone_code into this layout and binds the six boxes, the input and the six
     * dividers. It then attaches a text watcher that mirrors the field into codeDigits, and a key
     * listener for Enter and Delete.
     */
    public final void initViews() {
        Context context = this.context;
        // Fetched once and captured by the key listener, which uses it to hide the keyboard on
        // Enter.
        Object systemService = context.getSystemService("input_method");
        final InputMethodManager inputMethodManager = (InputMethodManager)systemService;
        View view = LayoutInflater.from(context).inflate(R.layout.phone_code, this);
        View child = view.findViewById(R.id.tv_code1);
        codeText1 = (TextView)child;
        child = view.findViewById(R.id.tv_code2);
        codeText2 = (TextView)child;
        child = view.findViewById(R.id.tv_code3);
        codeText3 = (TextView)child;
        child = view.findViewById(R.id.tv_code4);
        codeText4 = (TextView)child;
        child = view.findViewById(R.id.tv_code5);
        codeText5 = (TextView)child;
        child = view.findViewById(R.id.tv_code6);
        codeText6 = (TextView)child;
        child = view.findViewById(R.id.et_code);
        codeInput = (EditText)child;
        child = view.findViewById(R.id.v1);
        dividerView1 = child;
        child = view.findViewById(R.id.v2);
        dividerView2 = child;
        child = view.findViewById(R.id.v3);
        dividerView3 = child;
        child = view.findViewById(R.id.v4);
        dividerView4 = child;
        child = view.findViewById(R.id.v5);
        dividerView5 = child;
        child = view.findViewById(R.id.v6);
        dividerView6 = child;
        EditText input = codeInput;
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // When the field becomes empty, codeDigits is cleared as well.
                if (s.length() == 0) {
                    PhoneCodeView.this.codeDigits.clear();
                    PhoneCodeView.refreshCodeDisplay(PhoneCodeView.this);
                    return;
                }

                // For non-empty text the list is rebuilt from scratch, so pasted or replaced text
                // is mirrored exactly. For example, "123" gives ["1","2","3"].
                PhoneCodeView.this.codeDigits.clear();

                for(int i = 0; i < s.length(); ++i) {
                    String digit = String.valueOf(s.charAt(i));
                    if (digit.length() == 1) {
                        PhoneCodeView.this.codeDigits.add(digit);
                    }
                }

                PhoneCodeView.refreshCodeDisplay(PhoneCodeView.this);
            }
        });
        input = codeInput;
        input.setOnKeyListener(new View.OnKeyListener() {
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events (action 0) are handled, so each press acts once rather than
                // on both down and up. Keycode 66 is ENTER and 67 is DEL.
                if (event.getAction() == 0) {
                    // Enter hides the keyboard
                    if (keyCode == 66) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }

                    // Delete removes the last digit
                    if (keyCode == 67) {
                        // With nothing to delete the key is still consumed, so the EditText does
                        // nothing with it either.
                        if (PhoneCodeView.this.codeDigits.isEmpty()) {
                            return true;
                        }

                        // Both the list and the EditText text shrink. The text change then
                        // rebuilds the list from the full field.
                        PhoneCodeView.this.codeDigits.remove(PhoneCodeView.this.codeDigits.size() - 1);
                        Editable text = PhoneCodeView.this.codeInput.getText();
                        if (text.length() > 0) {
                            text.delete(text.length() - 1, text.length());
                        }
                        PhoneCodeView.refreshCodeDisplay(PhoneCodeView.this);
                        // Returning true stops the EditText from running its own delete, which
                        // would remove a second character.
                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * Fills box n with entry n-1, or an empty string when the list is shorter. It greys all six
     * dividers, then darkens the one under the next empty box: with 2 entries, divider 3 is
     * active.
     */
    public static void refreshCodeDisplay(PhoneCodeView phonecodeview) {
        String empty = "";
        String d1 = phonecodeview.codeDigits.size() >= 1 ? (String)phonecodeview.codeDigits.get(0) : empty;
        String d2 = phonecodeview.codeDigits.size() >= 2 ? (String)phonecodeview.codeDigits.get(1) : empty;
        String d3 = phonecodeview.codeDigits.size() >= 3 ? (String)phonecodeview.codeDigits.get(2) : empty;
        String d4 = phonecodeview.codeDigits.size() >= 4 ? (String)phonecodeview.codeDigits.get(3) : empty;
        String d5 = phonecodeview.codeDigits.size() >= 5 ? (String)phonecodeview.codeDigits.get(4) : empty;
        // Entries past the sixth are kept in codeDigits but never shown.
        String d6 = phonecodeview.codeDigits.size() >= 6 ? (String)phonecodeview.codeDigits.get(5) : empty;
        TextView textView = phonecodeview.codeText1;
        textView.setText(d1);
        textView = phonecodeview.codeText2;
        textView.setText(d2);
        textView = phonecodeview.codeText3;
        textView.setText(d3);
        textView = phonecodeview.codeText4;
        textView.setText(d4);
        textView = phonecodeview.codeText5;
        textView.setText(d5);
        textView = phonecodeview.codeText6;
        textView.setText(d6);
        String normalColor = "#BCBCBC";
        String activeColor = "#666666";

        phonecodeview.dividerView1.setBackgroundColor(Color.parseColor(normalColor));
        phonecodeview.dividerView2.setBackgroundColor(Color.parseColor(normalColor));
        phonecodeview.dividerView3.setBackgroundColor(Color.parseColor(normalColor));
        phonecodeview.dividerView4.setBackgroundColor(Color.parseColor(normalColor));
        phonecodeview.dividerView5.setBackgroundColor(Color.parseColor(normalColor));
        phonecodeview.dividerView6.setBackgroundColor(Color.parseColor(normalColor));

        if (phonecodeview.codeDigits.size() == 0) {
            phonecodeview.dividerView1.setBackgroundColor(Color.parseColor(activeColor));
        }
        if (phonecodeview.codeDigits.size() == 1) {
            phonecodeview.dividerView2.setBackgroundColor(Color.parseColor(activeColor));
        }
        if (phonecodeview.codeDigits.size() == 2) {
            phonecodeview.dividerView3.setBackgroundColor(Color.parseColor(activeColor));
        }
        if (phonecodeview.codeDigits.size() == 3) {
            phonecodeview.dividerView4.setBackgroundColor(Color.parseColor(activeColor));
        }
        if (phonecodeview.codeDigits.size() == 4) {
            phonecodeview.dividerView5.setBackgroundColor(Color.parseColor(activeColor));
        }
        if (phonecodeview.codeDigits.size() >= 5) {
            phonecodeview.dividerView6.setBackgroundColor(Color.parseColor(activeColor));
        }
        // With five entries divider 6 is darkened. With six or more, this check undoes the
        // previous one, so every divider stays grey once all boxes are full.
        if (phonecodeview.codeDigits.size() >= 6) {
            phonecodeview.dividerView6.setBackgroundColor(Color.parseColor(normalColor));
        }
    }

    public PhoneCodeView(Context context) {
        super(context);
        // The context is stored before initViews, which reads it for inflation and the input
        // method service.
        this.context = context;
        this.initViews();
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
    }
    
    public static interface OnInputListener {
    }
}
