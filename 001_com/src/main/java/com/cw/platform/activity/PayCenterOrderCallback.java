/*
 * Receives the result of a pay order request. A successful PayResponse is handed, by its pay type,
 * to one of the activity's card-payment methods. A failure closes the progress dialog and shows a
 * toast.
 */
package com.cw.platform.activity;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.PayResponse;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.StringUtils;
import com.cw.platform.model.PayChannel;

/**
 * Result handler for a pay request made from PayCenterActivity.
 */
class PayCenterOrderCallback
  implements ResponseCallback
{
  /**
   * The activity that sent the request; both callbacks act only through it.
   */
  final PayCenterActivity activity;

  PayCenterOrderCallback(PayCenterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResponse response)
  {
    if ((response instanceof PayResponse))
    {
      PayResponse pay = (PayResponse)response;
      // Only shenzhoufu, yeepay and whyeepay results are passed on. Other pay types and
      // non-PayResponse results do nothing here.
      switch (PayChannel.parse(pay.getPayType()))
      {
      case shenzhoufu:
        this.activity.payByShenzhoufu(pay);
        break;
      case yeepay:
      // whyeepay takes the same path as yeepay, so both end in payByYeepay.
      case whyeepay:
        this.activity.payByYeepay(pay);
        break;
      default:
        break;
      }
    }
  }

  @Override
  public void onFail(int errorCode, String msg)
  {
    // Only the failure path hides the progress dialog here; onSuccess leaves it as it is.
    this.activity.hideProgress();
    // Server text is shown when present. An empty message falls back to a string resource chosen
    // by errorCode.
    if (!StringUtils.isEmpty(msg))
      this.activity.showToast(msg);
    else
      this.activity.showToast(this.activity.getString(ErrorMessages.getMessageRes(errorCode)));
  }
}
