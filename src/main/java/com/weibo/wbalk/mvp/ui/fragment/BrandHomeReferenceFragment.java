/*
 * Shows a company's reference images in a two-column grid below a header, with paging. initData
 * reads company_id, and setViews builds a CaseReferenceAdapter over referenceList, binds load-more
 * and requests the first page. The presenter fills the adapter through getReferenceAdapter and
 * ends loading through getLoadViewPage. Tapping a cell's child view opens a photo album route with
 * every reference's big image and the tapped index. refreshData and the "refreshLastList" event
 * replace referenceList, so the album receives whichever list was set last.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.di.component.DaggerBrandHomeReferenceComponent;
import com.weibo.wbalk.mvp.contract.BrandHomeReferenceContract;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.presenter.BrandHomeReferencePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 品牌主页参照Fragment
 */
public class BrandHomeReferenceFragment extends BaseFragment<BrandHomeReferencePresenter> implements BrandHomeReferenceContract.View {

    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @BindView(R.id.rv_reference)
    RecyclerView rvReference;

    CaseReferenceAdapter referenceAdapter;
    /**
     * Starts empty, and the adapter is built on it. refreshData and refreshReferenceList later
     * reassign this field without calling the adapter.
     */
    List<CaseReference> referenceList = new ArrayList<>();

    private int companyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBrandHomeReferenceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_home_reference, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A null bundle throws here; a missing key yields 0.
        companyId = bundle.getInt("company_id");
        setViews();

    }

    private void setViews() {
        showLoading();

        // The header is inflated with no parent. As adapter position 0 it places data item n at
        // layout position n + 1, which the click handler relies on.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_brand_home_reference_header, null, false);
        referenceAdapter = new CaseReferenceAdapter(R.layout.item_case_reference, referenceList);

        referenceAdapter.addHeaderView(headerView);
        referenceAdapter.setOnLoadMoreListener(loadMoreListener, rvReference);
        referenceAdapter.setLoadMoreView(new CommonLoadMoreView());
        // Asks for the next page when scrolling comes within 4 items of the end, rather than only
        // at the last item.
        referenceAdapter.setPreLoadNumber(4);
        // 参照大图
        referenceAdapter.setOnItemChildClickListener(itemChildClickListener);


        // Two columns, so each grid row holds two references.
        rvReference.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvReference.setAdapter(referenceAdapter);

        mPresenter.requestCaseReference(true, companyId);
    }

    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        // Does nothing when the fragment is detached or the clicked position is beyond the current
        // referenceList.
        if (getActivity() == null) {
            return;
        }
        if (referenceList == null || position >= referenceList.size()) {
            return;
        }

        // Collects every reference's big image, not just the tapped one, so the album can page
        // through them all starting at position.
        ArrayList<String> imageList = new ArrayList<>();
        for (CaseReference reference : referenceList) {
            imageList.add(reference.getImage().getBig());
        }
        try {
            // position + 1 skips the header row. The scale-up starts from the cell's center with
            // zero size; for a 300×200 cell it grows from (150, 100).
            View imageView = referenceAdapter.getViewByPosition(rvReference, position + 1, R.id.cv_reference);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(imageView, imageView.getWidth() / 2,
                    imageView.getHeight() / 2, 0, 0);
            // The raw ArrayList cast requires referenceList to be an ArrayList at runtime,
            // including any list set by refreshData or the event.
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                    .withStringArrayList("image_list", imageList)
                    .withString("from", "caseReference")
                    .withInt("position", position)
                    .withParcelableArrayList("reference_list", (ArrayList) referenceList)
                    .withOptionsCompat(options)
                    .navigation();
        } catch (IllegalArgumentException e) {
            // If the view lookup or options throw IllegalArgumentException, the same route opens
            // without options, and a plain enter animation is applied through
            // overridePendingTransition instead.
            e.printStackTrace();
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                    .withStringArrayList("image_list", imageList)
                    .withString("from", "caseReference")
                    .withInt("position", position)
                    .withParcelableArrayList("reference_list", (ArrayList) referenceList)
                    .navigation();

            getActivity().overridePendingTransition(R.anim.album_enter_anim, 0);
        }

    };

    /**
     * Reads companyId when it is called, so it uses the value set in initData.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore(companyId);

    /**
     * An event-bus subscriber for tag "refreshLastList"; it only swaps the field, and the adapter
     * is left as it is.
     */
    @Subscriber(tag = "refreshLastList")
    public void refreshReferenceList(List<CaseReference> list) {

        this.referenceList = list;

    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    @OnClick(R.id.load_page_view)
    public void onClick() {
        showLoading();

        // Retry: shows loading and requests the first page again.
        mPresenter.requestCaseReference(true, companyId);
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return this.loadPageView;
    }

    @Override
    public CaseReferenceAdapter getReferenceAdapter() {
        return this.referenceAdapter;
    }

    /**
     * Has the same effect as the event path: it replaces the list used for click bounds and album
     * data.
     */
    @Override
    public void refreshData(List<CaseReference> list) {
        this.referenceList = list;
    }
}
