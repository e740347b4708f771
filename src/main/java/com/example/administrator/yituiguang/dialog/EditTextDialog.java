/*
 * Shows a dialog with a title, a message and an editable field, and on confirm copies the typed
 * text into a view held by the host activity. The type given at construction picks both how the
 * field is set up in InitView and which activity field receives the text in onClick. button_text1
 * only closes the dialog, while button_text2 writes the text and then closes it. The context must
 * be the activity that matches the type, since onClick casts it.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.MyAuthorActivity;
import com.example.administrator.yituiguang.activity.MyProfileActivity;

/**
 * 含有编辑框
 */

public class EditTextDialog extends Dialog implements View.OnClickListener{
    private TextView title_text;
    private TextView content_text;
    private TextView button_text1;
    private TextView button_text2;
    private EditText edit_text;
    private String button1;
    private String button2;
    private String title;
    private String content;
    /**
     * Types 1 and 2 target MyProfileActivity, and 3 and 4 target MyAuthorActivity. Any other value
     * makes confirm just close the dialog.
     */
    private int type;
    private String edit;
    private Context context;
    public EditTextDialog(Context context,    String title,String content, String edit,int type) {
        // Uses the WinDialog style instead of the default dialog theme.
        super(context, R.style.WinDialog);
        this.context=context;
        this.title=title;
        this.content=content;
        this.edit=edit;
        this.type=type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_dialog);
        InitView();
    }

    private void InitView() {
        title_text= (TextView) findViewById(R.id.title_text);
        content_text= (TextView) findViewById(R.id.content_text);
        button_text1= (TextView) findViewById(R.id.button_text1);
        button_text2= (TextView) findViewById(R.id.button_text2);
        edit_text= (EditText) findViewById(R.id.edit_text);
        button_text1.setOnClickListener(this);
        button_text2.setOnClickListener(this);
        title_text.setText(title);
        content_text.setText(content);
        // Pre-fills the field with the edit string before the type-specific input rules below are
        // applied.
        edit_text.setText(edit);
        // Type 2 caps input at 7 characters and 4 and 5 cap it at 11, with 5 also switching to a
        // numeric keyboard. Type 1 keeps the layout's input settings.
        switch (type){
            case 2:
                edit_text.setInputType(InputType.TYPE_CLASS_TEXT);
                edit_text.setHint("请输入7个字以内的昵称");
                edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                break;
            case 3:
                edit_text.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 4:
                edit_text.setInputType(InputType.TYPE_CLASS_TEXT);
                edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case 5:
                edit_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides which branch runs.
        switch (v.getId()){
            case R.id.button_text1:
                dismiss();
                break;
            case R.id.button_text2:
                // Each case copies the field's current text into a TextView field of the host
                // activity; for example, type 3 sets MyAuthorActivity's author_name. Type 5 has no
                // case here, so confirming only dismisses.
                switch (type){
                    case 1:
                        ((MyProfileActivity)context).user_tel.setText(edit_text.getText().toString());
                        break;
                    case 2:
                        edit_text.setInputType(InputType.TYPE_CLASS_TEXT);
                        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        ((MyProfileActivity)context).user_name.setText(edit_text.getText().toString());
                        break;
                    case 3:
                        edit_text.setInputType(InputType.TYPE_CLASS_TEXT);
                        ((MyAuthorActivity)context).author_name.setText(edit_text.getText().toString());
                        break;
                    case 4:
                        edit_text.setInputType(InputType.TYPE_CLASS_TEXT);
                        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        ((MyAuthorActivity)context).qq_name.setText(edit_text.getText().toString());
                        break;
                }
                // Closes the dialog after any copy, including for types that have no case.
                dismiss();
                break;
        }

    }
}
