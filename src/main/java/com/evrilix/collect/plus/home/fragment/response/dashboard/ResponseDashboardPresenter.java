/*
 * Loads a form and its online responses from the Realm the view supplies, fills in the dashboard
 * counts, then re-runs the same update whenever either object changes. Both data operation objects
 * share that Realm, and the caller owns and closes it. Listeners are attached only when the form
 * exists, and onViewDestroyed removes them. onViewInitialized must come before any change
 * callback, because it sets the observed fields.
 */
package com.evrilix.collect.plus.home.fragment.response.dashboard;

import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Response;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class ResponseDashboardPresenter implements IResponseDashboardPresenter,
                                            RealmChangeListener
{
  private IResponseDataOperation mResponseDataOperation;

  private IResponseDashboardView mResponseDashboardView;

  private Form mForm;

  private IFormDataOperation mFormDataOperation;

  /**
   * Held so its change listener stays registered and can be removed in onViewDestroyed.
   */
  private RealmResults<Response> mResponses;

  ResponseDashboardPresenter(IResponseDashboardView responseDashboardView, Realm realm)
  {
    mResponseDashboardView = responseDashboardView;
    mResponseDataOperation = new ResponseDataOperation(realm);
    mFormDataOperation = new FormDataOperation(realm);
  }

  @Override
  public void onViewInitialized()
  {
    mForm = mFormDataOperation.getFormByFormId(
        mResponseDashboardView.getFormId());

    // This query runs even when the form is missing, but a listener is added only when the form is
    // present.
    mResponses = mResponseDataOperation.getAllCompletedActiveAndOnlineResponsesByFormId(
        mResponseDashboardView.getFormId());

    // With no form, no setter is called and nothing is observed, so the view keeps whatever the
    // layout shows by default.
    if(mForm != null)
    {
      updateCounts();
      // The same listener goes on both the form object and the result set, so a change to either
      // recomputes every count.
      mForm.addChangeListener(this);
      mResponses.addChangeListener(this);
    }
  }

  @Override
  public void onViewDestroyed()
  {
    if (mForm != null)
    {
      // removeAllChangeListeners drops every listener on the object, not only this presenter's.
      mForm.removeAllChangeListeners();
    }

    if (mResponses != null)
    {
      mResponses.removeAllChangeListeners();
    }
  }

  private void updateCounts()
  {

    // isValid is false once the form has been deleted or its Realm closed, which stops late change
    // callbacks from reading it.
    if(mForm == null || !mForm.isValid())
      return;
    // The online figure comes from the form's stored count, while the offline, drafts and flags
    // figures are counted by queries.
    mResponseDashboardView.setOnlineCount(mForm.getResponseCount());
    mResponseDashboardView.setOfflineCount(
        mResponseDataOperation.getAllCompletedActiveAndOfflineResponsesByFormId(
            mForm.getFormId()).size());

    // When settings are null, drafts count as enabled but flags as disabled. A form with no
    // settings therefore shows the drafts row and hides the flags row.
    if (mForm.getFormSettings() != null &&
        mForm.getFormSettings().isDraftsDisabled())
      mResponseDashboardView.setDraftsVisible(false);
    else
    {
      mResponseDashboardView.setDraftsVisible(true);
      mResponseDashboardView.setDraftsCount(
          mResponseDataOperation.getIncompleteResponseSize(
              mForm.getFormId()));
    }

    if (mForm.getFormSettings() != null &&
        mForm.getFormSettings().isResurveyEnabled())
    {
      mResponseDashboardView.setFlagsVisible(true);
      // The badge follows the form's flag, independent of the flagged count computed below.
      mResponseDashboardView.setFlagsBadgeVisible(
          mForm.isFlaggedAvailable());
      mResponseDashboardView.setFlagsCount(
          mResponseDataOperation.getAllFlaggedAndActiveResponses(
              mForm.getFormId()).size());
    }
    else
    {
      mResponseDashboardView.setFlagsVisible(false);
    }
  }


  @Override
  public void onChange(Object o)
  {
    // Any change, from either observed object, triggers a full recount.
    updateCounts();
  }
}
