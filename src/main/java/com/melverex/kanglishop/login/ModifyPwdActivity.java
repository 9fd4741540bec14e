package com.melverex.kanglishop.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverex.kanglishop.activity.BaseActivity;

public class ModifyPwdActivity extends BaseActivity {
    Button btnBack;
    TextView tvTitle;
    TextView tvRight;
    ImageView imRight;
    RelativeLayout rlTitleLay;
    EditText edtOldPwd;
    EditText edtNewPwd;
    EditText edtSurePwd;
    Button btnModify;

    public void onClickBack() {
    }

    public void onClickModify() {
    }
}
