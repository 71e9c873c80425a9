// Replacement of AutoLayout (com.zhy.autolayout) written for this app: the activity base of the screens.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
