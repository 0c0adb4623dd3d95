/*
 * Backs an expandable list whose groups are the month labels in monthlists and whose children are
 * day strings from the days row at the group's index. The number of children per group comes
 * separately from mapu, keyed by the group position written as a decimal string, so mapu's counts
 * must not exceed the length of the matching days row. daylists is only walked by getChild. The
 * views are built from monthlists, mapu and days.
 */
package com.renladex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renladex.vlog.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyBlogDaysAdapter extends BaseExpandableListAdapter{

	private Context _context;
	String[] months;
	String[][] days;
	List<String> monthlists;
	HashMap<String,String> mapu=new HashMap<String,String>();
	HashMap<String, List<String>> daylists;
	List<String> val;
	static ImageView imageView;
	public MyBlogDaysAdapter(Context context, List<String> mond,HashMap<String, List<String>> daylists,HashMap<String,String> months,String [][]days){
		this._context = context;
		this.daylists= daylists;
		this.monthlists=mond;
		System.out.println("h2"+monthlists);
		System.out.println("h1"+daylists);
		this.mapu=months;
		this.days=days;
	}

	// returns the day list of the last entry in daylists
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		System.out.println("1");
		// Both position arguments are ignored. The loop leaves val holding whichever list the
		// HashMap yields last, and because val is a field, an empty daylists returns the value
		// from an earlier call, or null.
		Iterator it=daylists.entrySet().iterator();
		while (it.hasNext()) 
		{
			Map.Entry pairs = (Map.Entry)it.next();
			val=(List<String>)pairs.getValue();
			System.out.println("keyo"+val);
		}	
		return val;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		System.out.println("2");
		return childPosition;
	}

	//actual view 
	@Override
	public View getChildView(int groupPosition, final int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {

		System.out.println("3");
		// dayNames has a fixed 31 slots. A days row longer than 31 overflows it, and slots past
		// the row's length stay null.
		String[] dayNames=new String[31];
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.myblogdaychild, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.days);
		
		String []groupDays=days[groupPosition];
		List<String> value=Arrays.asList(groupDays);
		for(int i=0;i<value.size();i++)
		{
			if(value.equals(""))
			{
				
			}else
			{   
				
				dayNames[i]=value.get(i);
				
			}
		}
		System.out.println("jav"+Arrays.asList(dayNames));
		// childPosition must be below the row length, below 31 and below the count from
		// getChildrenCount. Example: mapu maps "0" to "3" and days[0] is {"1","5","9"}, so group 0
		// shows three children reading 1, 5 and 9.
		txtListChild.setText(dayNames[childPosition]);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		 // the day count of this group's month
		 String value = mapu.get(Integer.toString(groupPosition));
		 // If mapu has no key for this group, or its value is not a plain integer, parseInt throws
		 // NumberFormatException.
		 int dayCount = Integer.parseInt(value);
		 return dayCount;
	}

	@Override
	public Object getGroup(int groupPosition) {
		
		return monthlists.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		System.out.println("group"+monthlists.size());
		return monthlists.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	//parent view
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String)getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.myblogmonths, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.months);
		// The bold face is set on every bind, so recycled headers look the same as newly inflated
		// ones.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {	
		// Ids are just positions, so they are reported as not stable when the data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
