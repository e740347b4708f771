/*
 * Sends one test POST when the button is tapped and shows the server's reply, or the word "error",
 * in a text view. The network callback passes its string to mUIHandler as a message with what set
 * to 1. The handler writes the text and dismisses the loading dialog that sendTestRequest showed.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    EditText edit_text;
    Button bottom_1;
    TextView jieguo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        InitView();
    }

    @Override
    public void InitView() {
        edit_text = (EditText) findViewById(R.id.edit_text);
        bottom_1 = (Button) findViewById(R.id.bottom_1);
        jieguo = (TextView) findViewById(R.id.jieguo);

        // The activity itself is the click listener, and its onClick handles only bottom_1.
        bottom_1.setOnClickListener(this);

    }

    private void sendTestRequest() {
        // The inherited loading dialog is shown here and dismissed only by mUIHandler, so every
        // callback path below must post a what-1 message or the dialog stays on screen.
        loadingDialog.show();
        OkGo.post("http://192.168.0.113:8080/txrtapi/text5")
                .params("info", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("*****ces***", s.toString());
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = s;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors post the same what-1 message as success, so the view shows
                        // "error" and the dialog still closes.
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });


    }

    /**
     * Created as a field, this Handler binds to the thread that builds the activity, so
     * handleMessage runs there and may touch jieguo.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
                if (msg.what == 1) {
                    if (msg.obj != null) {
                        String res = (String) msg.obj;
                        jieguo.setText(res);
                    }
                    loadingDialog.dismiss();
                }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_1:
                sendTestRequest();
                break;
        }
    }
}
