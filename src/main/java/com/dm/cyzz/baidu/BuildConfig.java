package com.dm.cyzz.baidu;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
