package com.melverex.kanglishop.activity;

public class MainActivity extends BaseActivity {
}
