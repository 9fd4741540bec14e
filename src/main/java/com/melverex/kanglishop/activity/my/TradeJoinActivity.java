package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.BaseActivity;

public class TradeJoinActivity extends BaseActivity {
}
