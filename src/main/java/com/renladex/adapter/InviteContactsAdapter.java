/*
 * Lists contact names and, when a row is tapped, records the email at the same index into the
 * fixed array pos, then publishes the selection to Model. pos and k belong to the adapter
 * instance, so choices made on different rows add up for as long as the adapter lives. Each tap
 * rewrites Model.jan and Model.count from the current array and counter.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renladex.vlog.InviteFriends;
import com.renladex.vlog.Model;
import com.renladex.vlog.R;

import java.util.ArrayList;
import java.util.Arrays;

public class InviteContactsAdapter extends BaseAdapter {
	static Context context;
	private  Activity activity;
	ArrayList<String> names;
	ArrayList<String> emails;
	private static LayoutInflater inflater = null;
	int k=0;
	String[] pos;
	public InviteContactsAdapter(Context c,Activity a, ArrayList<String> ma, ArrayList<String> mad) {
		context = c;
		activity=a;
		names=ma;
		emails=mad;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// pos has one slot per email; k counts the recorded emails and marks the next free slot.
		pos=new String[mad.size()];
	}

	public int getCount() {

		// The count comes from names, while pos is sized from emails and both lists are read at
		// the same position, so emails must be at least as long as names.
		return names.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		public TextView tite;
		public ImageView arrow;
		public LinearLayout layout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		final ViewHolder holder;

		if (convertView == null) {
			vi = inflater.inflate(R.layout.invitecontactsadapter, parent, false);
			holder = new ViewHolder();
			holder.tite = (TextView) vi.findViewById(R.id.contactname);
			holder.arrow = (ImageView)vi.findViewById(R.id.contactimage);
			holder.layout = (LinearLayout)vi.findViewById(R.id.cps);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		
		// explore data on textviews and imageviews
		holder.tite.setText(names.get(position));
		holder.arrow.setBackgroundResource(R.drawable.dots);

		Drawable d = context.getResources().getDrawable(R.drawable.ic_launcher);
		Drawable s = context.getResources().getDrawable(R.drawable.success);
		
		((BitmapDrawable)d).getBitmap();
		((BitmapDrawable)s).getBitmap();

		// A new listener is attached on every bind, so a recycled row's layout always answers for
		// its current position and holder.
		holder.layout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				InviteFriends.sends();

				// A row tapped again keeps its one slot.
				if (!Arrays.asList(pos).contains(emails.get(position))) {
				// Example: with three emails, tapping rows 2, 0 and then 2 again fills pos[0] and
				// pos[1] and leaves k at 2, while pos[2] stays null.
				pos[k]=emails.get(position);
				k++;
				}
				colorfill();

				holder.arrow.setBackgroundResource(R.drawable.tick);

				
				// Arrays.asList gives a fixed-size list backed by pos, null slots included, so its
				// size is always emails.size(). Model.count holds how many of those slots are
				// filled.
				Model.jan=Arrays.asList(pos);
				System.out.println("hel"+Model.jan);
				Model.count=k;
			}
			private void colorfill()
			{
				holder.arrow.setBackgroundResource(R.drawable.dots);
			}
		});

		return vi;
	}
}
