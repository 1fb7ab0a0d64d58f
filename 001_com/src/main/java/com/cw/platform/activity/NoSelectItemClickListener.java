/*
 * Handles a tap on a channel row of PayCenterWithNoSelectActivity. A new row is highlighted, the
 * list's scroll mode is set, and the row becomes the current position. The matching PayChannel2 is
 * stored, and carrier card channels get empty card fields. The activity then redraws through
 * refreshPayView. All state lives in the activity's fields, which this listener writes directly.
 */
package com.cw.platform.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.cw.platform.model.PayChannel2;

/**
 * Row click handler for PayCenterWithNoSelectActivity. Unlike the PayCenterActivity handler, it
 * never rebuilds channelContent.
 */
class NoSelectItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * The activity's package-private fields are read and written through this reference.
   */
  final PayCenterWithNoSelectActivity activity;

  NoSelectItemClickListener(PayCenterWithNoSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // A click on the already selected row is ignored, so entered card fields survive it.
    if (this.activity.position != position)
    {
      // Rows past index 4 keep the list scrolled to the bottom.
      this.activity.payTypeAdapter.setSelectedPosition(position);
      // Example: position 5 turns on always-scroll, and position 4 turns it off.
      if (position > 4)
        this.activity.payTypeList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
      else
        this.activity.payTypeList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
      // This is stored before the switch, so an unmatched channel still becomes the current
      // position.
      this.activity.position = position;
      // mycard, mycardPayCard and msgPaycharge have no case here. They fall to default and leave
      // payChannel as it was.
      switch (this.activity.payTypeAdapter.getChannel(position))
      {
      case alipay:
        this.activity.payChannel = PayChannel2.alipay;
        break;
      case tenpay:
        this.activity.payChannel = PayChannel2.tenpay;
        break;
      case cmcc:
        this.activity.payChannel = PayChannel2.cmcc;
        // Carrier card channels clear the card number and password. All other channels keep them.
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        break;
      case ctcc:
        this.activity.payChannel = PayChannel2.ctcc;
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        break;
      case cucc:
        this.activity.payChannel = PayChannel2.cucc;
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        break;
      case jcard:
        this.activity.payChannel = PayChannel2.jcard;
        break;
      case unionpay:
        this.activity.payChannel = PayChannel2.unionpay;
        break;
      case savecard:
        this.activity.payChannel = PayChannel2.savecard;
        break;
      case creditcard:
        this.activity.payChannel = PayChannel2.creditcard;
        break;
      case mo9:
        this.activity.payChannel = PayChannel2.mo9;
        break;
      case whalipay:
        this.activity.payChannel = PayChannel2.whalipay;
        break;
      case whtenpay:
        this.activity.payChannel = PayChannel2.whtenpay;
        break;
      case whcmcc:
        this.activity.payChannel = PayChannel2.whcmcc;
        // The wh carrier variants clear the card fields just as cmcc, ctcc and cucc do. whjcard
        // below keeps them.
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        break;
      case whcucc:
        this.activity.payChannel = PayChannel2.whcucc;
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        break;
      case whjcard:
        this.activity.payChannel = PayChannel2.whjcard;
        break;
      case whunionpay:
        this.activity.payChannel = PayChannel2.whunionpay;
        break;
      case whcreditcard:
        this.activity.payChannel = PayChannel2.whcreditcard;
        break;
      case alipaysdk:
        this.activity.payChannel = PayChannel2.alipaysdk;
        break;
      case ppsavecard:
        this.activity.payChannel = PayChannel2.ppsavecard;
        break;
      case ppcreditcard:
        this.activity.payChannel = PayChannel2.ppcreditcard;
        break;
      case manualcharge:
        this.activity.payChannel = PayChannel2.manualcharge;
        break;
      case epay:
        this.activity.payChannel = PayChannel2.epay;
        break;
      // Unmatched channels still reach refreshPayView below.
      default:
        break;
      }
      // Runs after payChannel and the card fields are set, so the redraw reads the new state.
      this.activity.refreshPayView();
    }
  }
}
