package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the Play services Google sign-in button (a view of the Play services library, which
 * is not usable here): a plain Button that says "Sign in with Google".
 */
public class SignInButton extends Button {
  public static final int SIZE_STANDARD = 0;
  public static final int SIZE_WIDE = 1;
  public static final int SIZE_ICON_ONLY = 2;
  public static final int COLOR_DARK = 0;
  public static final int COLOR_LIGHT = 1;
  public static final int COLOR_AUTO = 2;

  public SignInButton(Context context) {
    this(context, null);
  }

  public SignInButton(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.buttonStyle);
  }

  public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setSize(SIZE_STANDARD);
  }

  public void setSize(int size) {
    setText(size == SIZE_ICON_ONLY ? "G" : size == SIZE_WIDE ? "Sign in with Google" : "Sign in");
  }

  public void setColorScheme(int colorScheme) {
    setBackgroundColor(colorScheme == COLOR_DARK ? 0xff4285f4 : 0xffffffff);
    setTextColor(colorScheme == COLOR_DARK ? 0xffffffff : 0xff5f6368);
  }
}
