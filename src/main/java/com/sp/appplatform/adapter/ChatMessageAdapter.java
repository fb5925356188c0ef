/*
 * Binds chat messages and shows a date header only above the first message of each date. preDate
 * holds the date of the most recently bound row. mapShowedDate records, for each date seen, the
 * list position of its first message. A row shows the header only when its own position is a key
 * there.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.ChatMessageEntity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class ChatMessageAdapter extends BaseBaseQuickAdapter {
	private String preDate = "";
	private List<ChatMessageEntity> lstMessages;
	/**
	 * Maps a list position to the date shown there. Each date is stored only once, at the first
	 * list position holding that date.
	 */
	private HashMap<Integer, String> mapShowedDate = new HashMap<>();

	public ChatMessageAdapter(Activity acty, List data) {
		super(R.layout.item_chat_message, data);
		this.lstMessages = data;
		this.acty = acty;
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, Object e) {
		ChatMessageEntity entity = (ChatMessageEntity) e;
		// indexOf uses equals, so equal entries all get the first one's position.
		int p = lstMessages.indexOf(entity);
		baseViewHolder.setText(R.id.tvSenderName, entity.getSenderName());
		// Messages whose sender name equals the logged-in user's name are colored green, others
		// dark green.
		if (entity.getSenderName().equals(RuntimeParams.getLoginInfoEntity().getEname())) {
			baseViewHolder.setTextColor(R.id.tvSenderName, acty.getResources().getColor(R.color.main_green));
			baseViewHolder.setTextColor(R.id.tvTime, acty.getResources().getColor(R.color.main_green));
		} else {
			baseViewHolder.setTextColor(R.id.tvSenderName, acty.getResources().getColor(R.color.rtp_darkgreen));
			baseViewHolder.setTextColor(R.id.tvTime, acty.getResources().getColor(R.color.rtp_darkgreen));
		}
		String dateTime = entity.getTime();
		// Splits at the first space: the part before is the date, the rest the time.
		String date = dateTime.substring(0, dateTime.indexOf(" "));
		String time = dateTime.substring(dateTime.indexOf(" ") + 1);
		if (!preDate.equals(date)) {
			preDate = date;
			// Storing the first position rather than the current one keeps the header on the
			// earliest message of that date, even when a later row is bound first.
			if (!mapShowedDate.values().contains(date)) {
				mapShowedDate.put(firstIndexOfDate(date), date);
			}
		}
		if (mapShowedDate.keySet().contains(p)) {
			baseViewHolder.setText(R.id.tvDate, date);
			baseViewHolder.setVisible(R.id.tvDate, true);
		} else {
			baseViewHolder.setGone(R.id.tvDate, false);
		}
		baseViewHolder.setText(R.id.tvTime, time);
		baseViewHolder.setText(R.id.tvContent, entity.getContent());
	}

	private int firstIndexOfDate(String date) {
		for (int i = 0; i < lstMessages.size(); i++) {
			String t = lstMessages.get(i).getTime();
			if (t.substring(0, t.indexOf(" ")).equals(date)) {
				return i;
			}
		}
		// No message has this date; no row sits at -1, so no header shows for it.
		return -1;
	}
}
