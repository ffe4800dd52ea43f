/*
 * Dagger factory for RealmDBHelper. create() returns one shared factory, while get() and
 * newInstance() build a new helper, and so open a new Realm, on every call.
 */
package com.weibo.wbalk.mvp.model.api;

import dagger.internal.Factory;

public final class RealmDBHelper_Factory implements Factory<RealmDBHelper> {
  @Override
  public RealmDBHelper get() {
    return newInstance();
  }

  public static RealmDBHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealmDBHelper newInstance() {
    return new RealmDBHelper();
  }

  private static final class InstanceHolder {
    private static final RealmDBHelper_Factory INSTANCE = new RealmDBHelper_Factory();
  }
}
