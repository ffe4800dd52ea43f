/*
 * Assigns the referenceList field of a BrandHomeReferencePresenter, either from the stored
 * provider in injectMembers or from a given list in the static injectReferenceList, which the
 * factory uses.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseReference;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeReferencePresenter_MembersInjector
    implements MembersInjector<BrandHomeReferencePresenter> {
  private final Provider<List<CaseReference>> referenceListProvider;

  public BrandHomeReferencePresenter_MembersInjector(
      Provider<List<CaseReference>> referenceListProvider) {
    this.referenceListProvider = referenceListProvider;
  }

  public static MembersInjector<BrandHomeReferencePresenter> create(
      Provider<List<CaseReference>> referenceListProvider) {
    return new BrandHomeReferencePresenter_MembersInjector(referenceListProvider);
  }

  /**
   * Resolves the provider at call time, so each call overwrites the field with a fresh value.
   */
  @Override
  public void injectMembers(BrandHomeReferencePresenter instance) {
    injectReferenceList(instance, referenceListProvider.get());
  }

  /**
   * Writes the non-private field directly; a null list is stored as is.
   */
  public static void injectReferenceList(
      BrandHomeReferencePresenter instance, List<CaseReference> referenceList) {
    instance.referenceList = referenceList;
  }
}
