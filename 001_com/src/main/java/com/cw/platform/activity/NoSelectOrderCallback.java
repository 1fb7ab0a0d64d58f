/*
 * Receives the order-creation result for PayCenterWithNoSelectActivity and hands card-payment
 * orders on to the activity's card payment helpers. On failure it hides the progress indicator and
 * shows a toast.
 */
package com.cw.platform.activity;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.PayResponse;
import com.cw.platform.util.StringUtils;
import com.cw.platform.model.PayChannel;

class NoSelectOrderCallback
  implements ResponseCallback
{
  final PayCenterWithNoSelectActivity activity;

  NoSelectOrderCallback(PayCenterWithNoSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResponse response)
  {
    // A success response of any other type is ignored.
    if ((response instanceof PayResponse))
    {
      PayResponse pay = (PayResponse)response;
      // Only shenzhoufu, yeepay and whyeepay results are dispatched. Anything else is dropped.
      switch (PayChannel.parse(pay.getPayType()))
      {
      case shenzhoufu:
        this.activity.payByShenzhoufu(pay);
        break;
      case yeepay:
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
    this.activity.hideProgress();
    // An empty message gets a fixed fallback text. Unlike in PayCenterActivity, errorCode is not
    // used to pick a message.
    if (!StringUtils.isEmpty(msg))
      this.activity.showToast(msg);
    else
      this.activity.showToast("未知错误.");
  }
}
