/*
 * Reacts to a row tap in PayCenterActivity by writing the new selection into the activity's
 * fields: highlight, scroll mode, position, payChannel and, for most channels, a newly built
 * channelContent. Carrier card channels reset the card number and password first, so their rebuilt
 * boxes start empty. Each tap on a new row ends with refreshPayView, which redraws the list and
 * swaps the input area.
 */
package com.cw.platform.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.cw.platform.model.PayChannel2;

/**
 * Row click handler for the pay type list in PayCenterActivity. It maps the clicked row to a
 * PayChannel2 and redraws the pay view.
 */
class PayCenterItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * The activity's package-private fields are read and written through this reference.
   */
  final PayCenterActivity activity;

  PayCenterItemClickListener(PayCenterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Clicking the row that is already selected does nothing: the card fields are kept and the
    // view is not refreshed.
    if (this.activity.position != position)
    {
      // Rows after index 4 (the sixth row onward) set the list to always scroll to the bottom.
      // Rows 0 to 4 turn that off.
      this.activity.payTypeAdapter.setSelectedPosition(position);
      // Example: tapping row 5 turns on always-scroll, and tapping row 4 or lower disables it.
      if (position > 4)
        this.activity.payTypeList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
      else
        this.activity.payTypeList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
      // This is recorded before the switch, so a channel that matches no case still counts as
      // selected, and a second click on it is ignored.
      this.activity.position = position;
      // The channel comes from the adapter's row, so the switch follows the list even if its order
      // changes.
      switch (this.activity.payTypeAdapter.getChannel(position))
      {
      case alipay:
        this.activity.payChannel = PayChannel2.alipay;
        // Every matched channel except manualcharge and epay rebuilds channelContent, which drops
        // the old view and the boxes in it.
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case tenpay:
        this.activity.payChannel = PayChannel2.tenpay;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case cmcc:
        this.activity.payChannel = PayChannel2.cmcc;
        // Carrier card channels (cmcc, ctcc, cucc, whcmcc, whcucc) start with an empty card number
        // and password. Other channels keep whatever was entered.
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        // The fields are cleared before createChannelContent because createInputView prefills the
        // boxes from them. The reverse order would show the old card in the new boxes.
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case ctcc:
        this.activity.payChannel = PayChannel2.ctcc;
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case cucc:
        this.activity.payChannel = PayChannel2.cucc;
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case jcard:
        this.activity.payChannel = PayChannel2.jcard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case unionpay:
        this.activity.payChannel = PayChannel2.unionpay;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case savecard:
        this.activity.payChannel = PayChannel2.savecard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case creditcard:
        this.activity.payChannel = PayChannel2.creditcard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      // mycard, mycardPayCard and msgPaycharge have cases here and are rebuilt like the others.
      case mycard:
        this.activity.payChannel = PayChannel2.mycard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case mycardPayCard:
        this.activity.payChannel = PayChannel2.mycardPayCard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case msgPaycharge:
        this.activity.payChannel = PayChannel2.msgPaycharge;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case mo9:
        this.activity.payChannel = PayChannel2.mo9;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case whalipay:
        this.activity.payChannel = PayChannel2.whalipay;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case whtenpay:
        this.activity.payChannel = PayChannel2.whtenpay;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case whcmcc:
        this.activity.payChannel = PayChannel2.whcmcc;
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case whcucc:
        this.activity.payChannel = PayChannel2.whcucc;
        this.activity.cardNumber = "";
        this.activity.cardPassword = "";
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case whjcard:
        this.activity.payChannel = PayChannel2.whjcard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case whunionpay:
        this.activity.payChannel = PayChannel2.whunionpay;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case whcreditcard:
        this.activity.payChannel = PayChannel2.whcreditcard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case alipaysdk:
        this.activity.payChannel = PayChannel2.alipaysdk;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case ppsavecard:
        this.activity.payChannel = PayChannel2.ppsavecard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      case ppcreditcard:
        this.activity.payChannel = PayChannel2.ppcreditcard;
        this.activity.channelContent = this.activity.createChannelContent();
        break;
      // manualcharge and epay do not rebuild channelContent, so it keeps the value from the
      // previously selected channel.
      case manualcharge:
        // refresh builds a new input view for manualcharge and epay itself, so the stale
        // channelContent is never shown for them.
        this.activity.payChannel = PayChannel2.manualcharge;
        break;
      case epay:
        this.activity.payChannel = PayChannel2.epay;
        break;
      // Any other channel leaves payChannel unchanged, yet the new position is kept and the view
      // is still refreshed.
      default:
        break;
      }
      // refresh also calls notifyDataSetChanged, so the highlight set above is drawn.
      this.activity.refreshPayView();
    }
  }
}
