/*
 * Lists the visits passed in the launching intent, latest start first, and can delete all of them
 * on the server after a confirmation dialog. onCreate reads and sorts the list, then binds the
 * first entry and the loading flag to the layout. deleteAll shows VisitDeleteAllDialog, and on
 * confirm it runs deleteAllVisits, which sends one delete call per visit. After every call
 * succeeds, a message is shown and the activity finishes. A failing call goes to onDeleteError and
 * leaves the activity open.
 */
package com.dorlelia.mytown.ui.visit.issue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import app.ble.scan.StringTable;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.AbstractListBinding;
import com.dorlelia.mytown.databinding.VisitItemBaseBinding;
import com.dorlelia.mytown.keystore.CloudSession;
import com.veldadex.mytown.cloud.model.Visit;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

public class VisitIssueCompleteActivity extends DaggerAppCompatActivity {
  private Visit visit;
  private List<Visit> visits;
  private AbstractListBinding binding;

  @Inject CloudSession api;
  private io.reactivex.disposables.CompositeDisposable disposables;
  /**
   * Bound to the layout; true from the confirm tap until the delete batch succeeds or fails.
   */
  private ObservableBoolean loadingFlag;

  class VisitListAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return visits.size();
    }

    @Override
    public Visit getItem(int position) {
      return visits.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
      VisitItemBaseBinding binding;
      if (view == null) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_visit_issue_complete, parent, false);
        view = binding.getRoot();
        view.setTag(binding);
      } else {
        binding = (VisitItemBaseBinding) view.getTag();
      }
      binding.setVisit(visits.get(position));
      return view;
    }
  }

  public void deleteAll(View view) {
    VisitDeleteAllDialog dialog = new VisitDeleteAllDialog(this, visit);
    // Not cancelable, so only its two buttons can close it.
    dialog.setCancelable(false);
    dialog.setListener(new VisitDeleteAllDialog.VisitDeleteAllListener() {
      @Override
      public void onConfirm() {
        dialog.dismiss();
        loadingFlag.set(true);
        deleteAllVisits();
      }

      @Override
      public void onCancel() {
        dialog.dismiss();
      }
    });
    getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
  }

  private void deleteAllVisits() {
    // flatMap runs the deletes concurrently on the io scheduler, so responses arrive in any order.
    // toList emits once, after every delete has finished, and the first error ends the whole
    // batch.
    disposables.add(
      Observable.fromIterable(visits)
        .flatMap(this::deleteVisit)
        .map(response -> checkResponse((Response) response))
        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
        .toList()
        .subscribe(
          this::onDeleteSuccess,
          this::onDeleteError
        )
    );
  }

  private ObservableSource<Response<Object>> deleteVisit(Visit visit) {
    return api.getCloudClient().deleteVisit(visit.getId().toString())
      .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  // 404가 아닌 실패 응답은 HttpException으로 처리
  private static Response checkResponse(Response response) {
    // Successful responses and 404 both return normally, so a visit that is already gone does not
    // fail the batch. For example, 204 and 404 pass, while 403 and 500 throw.
    if(!response.isSuccessful() && response.code() != 404) {
      throw new HttpException(response);
    }
    return response;
  }

  private void onDeleteSuccess(List list) {
    loadingFlag.set(false);
    Toast.makeText(this, R.string.visit_delete_all_message, Toast.LENGTH_SHORT).show();
    finish();
  }

  private void onDeleteError(Throwable error) {
    timber.log.Timber.e(StringTable.resolveName(1419433591913412116L), error);
    loadingFlag.set(false);
    // IOException covers network failures; an HttpException from checkResponse gets the general
    // message.
    if(error instanceof IOException) {
      Toast.makeText(this, R.string.notification_error_network, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
    }
  }

  public void goBack(View view) {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.layout_visit_issue_complete);
    loadingFlag = new ObservableBoolean(false);
    binding.setListObservable(loadingFlag);
    disposables = new io.reactivex.disposables.CompositeDisposable();
    visits = new LinkedList<>();
    // The extra must hold a non-empty List<Visit>, because visits.get(0) below needs at least one
    // entry.
    visits.addAll((List<Visit>)getIntent().getSerializableExtra(StringTable.resolveName(1419432951963285012L)));
    // Orders by start time, latest first, and breaks ties by end time, latest first.
    Collections.sort(visits, (o1, o2) -> {
      if(!o1.getStartTime().isEqual(o2.getStartTime())) {
        if(o1.getStartTime().isBefore(o2.getStartTime())) {
          return 1;
        } else {
          return -1;
        }
      } else {
        if(o1.getEndTime().isBefore(o2.getEndTime())) {
          return 1;
        } else {
          return -1;
        }
      }
    }

    );
    binding.listView.setAdapter(new VisitListAdapter());
    // After the sort this is the visit with the latest start; it becomes the page model and the
    // visit handed to the delete dialog.
    visit = visits.get(0);
    binding.setModel(visit);

  }

  @Override
  protected void onDestroy() {
    // Disposing first stops pending delete callbacks from touching views or calling finish after
    // the activity is gone.
    disposables.dispose();
    super.onDestroy();
  }
}
