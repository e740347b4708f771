/*
 * Shows the user privacy agreement by reading the asset file xy.txt line by line into a text view.
 * onCreate sets up the title bar, then calls getCode on one opened stream to pick a charset from
 * the file's first two bytes. It then reads the text through a second stream opened with that
 * charset.
 */
package com.example.administrator.yituiguang.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

//用户隐私协议
public class UserSecretActivity extends BaseActivity {

    private TextView mUserSecret;
    private TextView pagername;
    private ImageView leftimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_secret);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("用户隐私协议");
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        themes();
        mUserSecret = (TextView) findViewById(R.id.user_secret_textview);
        AssetManager assetManager = getAssets();
        String charsetName = "";
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            charsetName = getCode(assetManager.open("xy.txt"));
            // The asset is opened a second time because getCode consumed and closed the first
            // stream, so reading restarts from byte 0.
            inputStreamReader = new InputStreamReader(assetManager.open("xy.txt"), charsetName);
            bufferedReader = new BufferedReader(inputStreamReader);
            String content = bufferedReader.readLine();
            // i counts the lines appended so far; after the 200th append the loop reads one more
            // line and breaks before appending it.
            int i = 0;

            // show at most 200 lines
            while ((content != null)) {

                mUserSecret.append(content+"\n");
                content = bufferedReader.readLine();
                i++;
                if (i ==200){
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the InputStreamReader also closes the asset stream it wraps.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns a charset name picked from the first two bytes and closes the stream; it returns
     * null if reading throws.
     */
    public String getCode(InputStream in) {
        try {
            BufferedInputStream bin = new BufferedInputStream(in);
            String code = null;
            // first two bytes as a byte order mark
            int p = 0;
            // The two bytes are combined big-endian, so EF then BB gives (0xEF<<8)+0xBB = 0xefbb.
            // At end of stream read returns -1, so an empty file gives (-1<<8)+(-1) = -257, which
            // falls through to GBK.
            p = (bin.read() << 8) + bin.read();
            switch (p) {
                case 0xefbb:
                    code = "UTF-8";
                    break;
                case 0xfffe:
                    code = "Unicode";
                    break;
                case 0xfeff:
                    code = "UTF-16BE";
                    break;
                // Any other pair, including a file with no byte order mark, is read as GBK.
                default:
                    code="GBK";
            }
            in.close();
            return code;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
