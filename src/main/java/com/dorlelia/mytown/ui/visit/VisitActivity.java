/*
 * Shows the user's visits as a swipeable card carousel, re-syncs them from visitRepository each
 * time the screen resumes, and lets the user delete a card after confirming in a dialog. onResume
 * starts a sync. Success and failure both end in refreshCardList, which rebuilds the pager from
 * the repository, and then stop or reload listLoader depending on sessionStore.hasNoTowns(). A
 * card tap opens VisitCardDeleteDialog. Confirming sends deleteVisit, syncs again, refreshes the
 * list and leaves edit mode. All subscriptions go into disposables, which onPause clears.
 * currentPage is kept across rebuilds by the page-change callback.
 */
package com.dorlelia.mytown.ui.visit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.databinding.ViewPagerBinding;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueManageActivity;
import com.veldadex.mytown.cloud.model.Visit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public class VisitActivity extends DaggerAppCompatActivity implements VisitCardListener {
    /**
     * Filled in through VisitActivityMembersInjector. listLoader is stopped or reloaded after
     * every load and every delete.
     */
    SoftkeyServiceController listLoader;
    ConfigManager sessionStore;
    AppPreferences settingsStore;
    BackupManager visitRepository;
    CloudSession apiService;
    private ViewPagerBinding binding;
    private CompositeDisposable disposables;
    /**
     * Last selected pager index, updated by pageChangeCallback and restored each time
     * refreshCardList swaps in a new adapter.
     */
    private int currentPage = 0;
    private VisitCardPagerAdapter adapter;
    /**
     * Pages more than one width to the left, or more than one to the right, are hidden. Pages
     * within [-1, 1] fade and shrink with distance: position 0 gives scale 1.0, 0.5 gives 0.95,
     * and ±1 gives 0.9.
     */
    private CompositePageTransformer createPageTransformer(ViewPager2 pager) {
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer((view, position) -> {
            if (position < -1) {
                view.setAlpha(0);
                return;
            }
            if (position <= 1) {
                int pageWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
                int paddingLeft = pager.getPaddingLeft();
                // Alpha comes from the view's left edge measured against the scroll start, in page
                // widths. A page exactly one width away gets 0.5, and pages nearer the scroll
                // start get more.
                view.setAlpha(0.5f + Math.abs(Math.abs((view.getLeft() - (pager.getScrollX() + paddingLeft)) / (float) pageWidth) - 1));
                float scale = 0.9f + ((1 - Math.abs(position)) * 0.1f);
                view.setScaleY(scale);
                view.setScaleX(scale);
            } else {
                view.setAlpha(0);
            }
        });
        return transformer;
    }
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private List<Visit> cards;
    private ObservableBoolean editing;
    /**
     * Runs on the main thread after a successful sync. It rebuilds the cards and hides the loading
     * state set in onResume.
     */
    private void onLoadSuccess() {
        refreshCardList();
        binding.setLoaded(false);
        if (sessionStore.hasNoTowns()) {
            listLoader.stopService();
        } else {
            listLoader.reload(false);
        }
    }
    /**
     * A 410 response closes the screen without touching the list. Other errors clear the
     * repository's visits before rebuilding, and network failures also show a toast first.
     */
    private void onLoadError(Throwable throwable) {
        timber.log.Timber.e(throwable, app.ble.scan.StringTable.resolveName(1419431981300676116L));
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 410) {
            finish();
            return;
        }
        if (throwable instanceof IOException) {
            Toast.makeText(this, R.string.notification_error_network, Toast.LENGTH_SHORT).show();
        }
        visitRepository.clearVisits();
        refreshCardList();
        binding.setLoaded(false);
        if (sessionStore.hasNoTowns()) {
            listLoader.stopService();
        } else {
            listLoader.reload(false);
        }
    }
    /**
     * Sorts visits into three groups, each ordered by cardOrder. Unused, unexpired visits from
     * getVisits come first. Non-expired entries from getActiveVisits come next. Used or expired
     * ones from either source come last. Example: two unused, one active and one used visit give
     * pages 0–1 unused, 2 active, 3 used, and the adapter appends the add-card page as 4. A fresh
     * adapter is built each time.
     */
    private void refreshCardList() {
        cards.clear();
        List<Visit> tempCards = new LinkedList<>();
        List<Visit> syncVisits = new LinkedList<>();
        List<Visit> active = new LinkedList<>();
        for (Visit visit : visitRepository.getVisits()) {
            if (!visit.isUsed() && !visit.isExpired()) {
                tempCards.add(visit);
            } else {
                active.add(visit);
            }
        }
        for (Visit visit : visitRepository.getActiveVisits()) {
            if (visit.isExpired()) {
                active.add(visit);
            } else {
                syncVisits.add(visit);
            }
        }
        Collections.sort(tempCards, cardOrder);
        Collections.sort(syncVisits, cardOrder);
        Collections.sort(active, cardOrder);
        cards.addAll(tempCards);
        cards.addAll(syncVisits);
        cards.addAll(active);
        adapter = new VisitCardPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        adapter.setCards(cards, this);
        // cards.size() leaves out the add-card page. So with 3 cards, a saved index of 3 (the
        // add-card page) resets to 0.
        if (currentPage >= cards.size()) {
            currentPage = 0;
        }
        binding.pager.setCurrentItem(currentPage, false);
        // With no cards, the first tab stops reacting to taps and turns the unavailable colour.
        binding.firstTab.setClickable(!cards.isEmpty());
        binding.firstTab.setTextColor(cards.isEmpty() ? ContextCompat.getColor(this, R.color.visit_unavailable) : Color.BLACK);
    }
    /**
     * Assigned in onCreate, so it exists before onResume's first sync reaches refreshCardList.
     */
    private Comparator<Visit> cardOrder;
    @Override
    public void onCardClick(Visit card) {
        VisitCardDeleteDialog dialog = new VisitCardDeleteDialog(this, card);
        dialog.setCancelable(false);
        dialog.setCallback(new VisitCardDeleteDialog.Callback() {
            // Shows a toast for success, 404 or any other status, and then syncs in every case.
            // The returned Completable runs the sync on the io scheduler and delivers on the main
            // thread.
            private Completable handleDeleteResponse(Response response) {
                if (response.isSuccessful()) {
                    Toast.makeText(VisitActivity.this.getApplicationContext(), R.string.visit_delete_complete, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 404) {
                    Toast.makeText(VisitActivity.this.getApplicationContext(), R.string.visit_not_found, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VisitActivity.this.getApplicationContext(), R.string.visit_delete_fail, Toast.LENGTH_SHORT).show();
                }
                return visitRepository
                        .syncVisits()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread());
            }
            // Runs after the delete and the follow-up sync both complete. It rebuilds the list and
            // also leaves edit mode on both the bound flag and the adapter.
            private void refreshAfterDelete() {
                refreshCardList();
                if (sessionStore.hasNoTowns()) {
                    listLoader.stopService();
                } else {
                    listLoader.reload(false);
                }
                editing.set(false);
                adapter.setEditing(false);
                binding.setLoaded(false);
            }
            // Same handling as onLoadError, except that visits are not cleared before the rebuild.
            private void handleDeleteError(Throwable throwable) {
                timber.log.Timber.e(throwable, app.ble.scan.StringTable.resolveName(1419432114444662292L));
                if (throwable instanceof HttpException && ((HttpException) throwable).code() == 410) {
                    finish();
                    return;
                }
                if (throwable instanceof IOException) {
                    Toast.makeText(getApplicationContext(), R.string.notification_error_network, Toast.LENGTH_SHORT).show();
                }
                refreshCardList();
                if (sessionStore.hasNoTowns()) {
                    listLoader.stopService();
                } else {
                    listLoader.reload(false);
                }
                editing.set(false);
                adapter.setEditing(false);
                binding.setLoaded(false);
            }
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The loading state stays on until refreshAfterDelete or handleDeleteError turns
                // it off.
                binding.setLoaded(true);
                disposables.add(apiService.getCloudClient().deleteVisit(card.getId().toString())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                        .flatMapCompletable(deleteResponse -> handleDeleteResponse(deleteResponse))
                        .subscribe(() -> refreshAfterDelete(), (err -> handleDeleteError(err))));
            }
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }
    /**
     * Layout click handler. The bound editing flag drives the header, and the adapter pushes the
     * same flag into every card page and the add-card page.
     */
    public void editVisitList(View view) {
        editing.set(true);
        adapter.setEditing(true);
    }
    public void finishEditVisitList(View view) {
        editing.set(false);
        adapter.setEditing(false);
    }
    public void goBack(View view) {
        finish();
    }
    public void goVisitIssueManage(View view) {
        startActivity(new Intent(this, VisitIssueManageActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        // The binding must exist before the pager is configured below, and editing is bound to it
        // as page info.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_visit);
        editing = new ObservableBoolean(false);
        binding.setPageInfo(editing);
        cards = new LinkedList<>();
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
            }
        };
        // Keeps up to three pages on each side of the current one created, so the transformer can
        // fade and scale neighbours already in view.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setPageTransformer(createPageTransformer(binding.pager));
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        // Sort by visit date, then by visit time
        cardOrder = (a, b) -> {
            if (!a.getVisitDate().isEqual(b.getVisitDate())) {
                // The later date returns 1, so earlier dates sort first. Example: a visit on the
                // 3rd sorts before one on the 5th.
                return !a.getVisitDate().isBefore(b.getVisitDate()) ? 1 : -1;
            }
            return a.getVisitTime().compareTo(b.getVisitTime());
        };
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback that was registered in onCreate.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        disposables = null;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any sync or delete still running, so its callbacks do not update the UI while
        // paused. The container stays usable for the next onResume.
        disposables.clear();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Shows the loading state and starts a fresh sync on every resume. onLoadSuccess or
        // onLoadError turns the loading state off.
        binding.setLoaded(true);
        disposables.add(visitRepository
                .syncVisits()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(() -> onLoadSuccess(), err -> onLoadError(err)));
    }
}
