/*
 * Lets the user pick a start date and an end date (year, month, day) on three wheel pickers and
 * returns both as "yyyy-M-d" strings to the calling screen. onCreate takes the server time from
 * TimeManager as the upper bound, binds views, fills the year, month and day pickers, then
 * highlights the start side. All three pickers write into either the start fields or the end
 * fields, chosen by timeType, which the two date labels switch between. The confirm button checks
 * that start is not after end and that neither is after the server time, then sets the result and
 * finishes.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.util.EasyPickerView;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.ui.ds.R;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

/**
 * 选择找搭伴的时间
 */
public class ChoosePartnerTimeActivity extends AppCompatActivity implements View.OnClickListener
{


	private RelativeLayout mainLayout;
	private TextView startTimeView ;
	private TextView endTimeView;
	private EasyPickerView yearPicker ;
	private EasyPickerView monthPicker;
	private EasyPickerView dayPicker ;
	private Button sureButton;
	private Button cancelButton ;
	private View  startViewBar;
	private View endViewBar ;
	private LinearLayout chooseTimeLayout ;
	private LinearLayout contentLayout;

	/**
	 * Server time in milliseconds, read once in onCreate; it gives maxYear/maxMonth/maxDay and is
	 * the upper limit checked on confirm.
	 */
	private long serviceTime ;
	/**
	 * Selects which date the pickers edit: 1 means the start date, any other value (2 from
	 * onClick) means the end date.
	 */
	private int timeType = 1 ;
	private String startTimeText ;
	private String endTimeText ;
	/**
	 * Latest year and month taken from serviceTime; the year list ends at maxYear and setMonth
	 * cuts months at maxMonth for that year.
	 */
	private int maxYear ;
	private int endYear ;
	/**
	 * Month and day fields hold 1-based values, so they map to picker index value - 1.
	 */
	private int startYear ;
	private int maxMonth,maxDay ;
	private int startMonth ;
	private int startDay ;
	private int endMonth ;
	private int endDay ;


	private TimerTask timerTask ;

	/**
	 * 启动当前activity的intent
	 */
	public static Intent actionView(Context context)
	{
		// The result is set through setResult, so a caller only receives the dates if it starts
		// this activity for a result.
		return new Intent(context, ChoosePartnerTimeActivity.class);
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_partner_time);

		// The server time, not the device clock, sets how far the year and month lists reach.
		serviceTime = TimeManager.getInstance().getServiceTime() ;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(serviceTime) ;


		maxYear = calendar.get(Calendar.YEAR) ;
		maxMonth = calendar.get(Calendar.MONTH) + 1 ;
		maxDay = calendar.get(Calendar.DATE) ;



		// initView must run first: it binds the pickers and sets startMonth/startDay, which
		// initMonthPicker and initDayPicker use to position their wheels.
		initView() ;
		initYearPicker() ;
		initMonthPicker() ;
		initDayPicker() ;
		setText(timeType);


	}


	/**
	 * 初始化控件
	 */
	private void initView()
	{

		endViewBar = findViewById(R.id.viewEnd) ;
		startViewBar = findViewById(R.id.viewStart) ;
		endTimeView  = findViewById(R.id.tvEndTime) ;
		startTimeView = findViewById(R.id.tvStartTime) ;
		chooseTimeLayout = findViewById(R.id.llChooseTime);
		yearPicker = findViewById(R.id.cpvYear) ;
		monthPicker = findViewById(R.id.cpvMonth) ;
		sureButton = findViewById(R.id.btSure) ;
		cancelButton = findViewById(R.id.btCancle) ;
		mainLayout = findViewById(R.id.rlMain);
		contentLayout = findViewById(R.id.llMain);

		// rlMain and llMain also get this listener; see onClick for what each does.
		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
		contentLayout.setOnClickListener(this);



		// The end date defaults to today by the device clock.
		dayPicker = findViewById(R.id.cpvDay) ;
		Calendar calendar = Calendar.getInstance();
		endYear = calendar.get(Calendar.YEAR) ;
		endMonth = calendar.get(Calendar.MONTH) + 1 ;
		endDay = calendar.get(Calendar.DATE) ;
		endTimeView.setText(endYear + getString(R.string.year) + endMonth+ getString(R.string.month) + endDay + getString(R.string.day));



		// The start date defaults to one month before the device's current date, so the label
		// shows the year, month and day of that earlier date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.MONTH, -1);
		Date monthAgo = c.getTime();
		String startTime = format.format(monthAgo) ;
		startTimeView.setText(startTime);

		// Fields are read back from the same shifted calendar, so they agree with the label text.
		startYear = c.get(Calendar.YEAR) ;
		startMonth = c.get(Calendar.MONTH) + 1 ;
		startDay = c.get(Calendar.DATE) ;

	}

	/*=========================== Start 日期初始化 ===================================*/

	/**
	 * 初始化日
	 */
	private void initDayPicker()
	{
		// Always lists 31 days; the listener keeps this list, and since every list setDay installs
		// also starts at day 1, index i still means day i + 1.
		final ArrayList<String > dayList = new ArrayList<>() ;
		for(int i = 1 ; i < 32 ; i++)
		{
			dayList.add(i + "日") ;
		}
		dayPicker.setDataList(dayList);
		// Starts the wheel on the default start day.
		dayPicker.moveTo(startDay -1 );

		dayPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener()
		{
			@Override
			public void onScrollChanged(int curIndex)
			{
				if(timeType == 1) {
					// Drops the trailing day suffix and parses the number, so index 14 gives "15日"
					// and then 15.
					startDay = Integer.parseInt(( dayList.get(curIndex)).substring(0, dayList.get(curIndex).length() - 1));
					startTimeView.setText(startYear + getString(R.string.year) + startMonth + getString(R.string.month) + startDay + getString(R.string.day));
				}else
				{
					endDay = Integer.parseInt((dayList.get(curIndex)).substring(0, dayList.get(curIndex).length() - 1));
					endTimeView.setText(endYear + getString(R.string.year) + endMonth + getString(R.string.month) + endDay + getString(R.string.day));

				}

			}

			// Does the same as onScrollChanged once scrolling stops.
			@Override
			public void onScrollFinished(int curIndex)
			{
				if(timeType == 1) {
					startDay = Integer.parseInt(( dayList.get(curIndex)).substring(0, dayList.get(curIndex).length() - 1));
					startTimeView.setText(startYear + getString(R.string.year) + startMonth + getString(R.string.month) + startDay + getString(R.string.day));
				}else
				{
					endDay = Integer.parseInt((dayList.get(curIndex)).substring(0, dayList.get(curIndex).length() - 1));
					endTimeView.setText(endYear + getString(R.string.year) + endMonth + getString(R.string.month) + endDay + getString(R.string.day));
				}
			}
		});
	}


	/**
	 * 设置 日 的数据
	 */
	private void setDay(int curIndex)
	{
		// The argument picks a month length: 1 gives 31 days, 2 gives 28 (29 in a leap year),
		// anything else gives 30.
		switch (curIndex)
		{
			// 大月 1 3 5  7 8 10 12 选择月份
			case 1:
				final ArrayList<String > bigDayList = new ArrayList<>() ;
				for(int i = 1 ; i < 32 ; i++)
				{
					bigDayList.add(i + "日") ;
				}
				// Each branch swaps in a new list and positions the wheel at the edited date's day,
				// clamped to the new list length.
				dayPicker.setDataList(bigDayList);
				moveDayPicker(bigDayList.size());
				break ;
			// 二月
			case 2:
				final ArrayList<String > smalDayList = new ArrayList<>() ;
				int febYear = timeType == 1 ? startYear : endYear ;
				int febDays = ((febYear % 4 == 0 && febYear % 100 != 0) || febYear % 400 == 0) ? 29 : 28 ;
				for(int i = 1 ; i <= febDays; i++)
				{
					smalDayList.add(i + "日") ;
				}
				dayPicker.setDataList(smalDayList);
				moveDayPicker(smalDayList.size());
				break ;

			// 小月 4，6，9，11
			default:
				final ArrayList<String > defaultList = new ArrayList<>() ;
				for(int i = 1 ; i < 31; i++)
				{
					defaultList.add(i + "日") ;
				}
				dayPicker.setDataList(defaultList);
				moveDayPicker(defaultList.size());
				break ;
		}
	}



	/**
	 * Clamps the edited day to the list length, positions the day wheel on it and refreshes the label.
	 */
	private void moveDayPicker(int dayCount)
	{
		if(timeType == 1) {
			startDay = Math.min(startDay, dayCount);
			dayPicker.moveTo(startDay -1 );
			startTimeView.setText(startYear + getString(R.string.year) + startMonth + getString(R.string.month) + startDay + getString(R.string.day));
		}else
		{
			endDay = Math.min(endDay, dayCount);
			dayPicker.moveTo(endDay -1 );
			endTimeView.setText(endYear + getString(R.string.year) + endMonth + getString(R.string.month) + endDay + getString(R.string.day));
		}
	}

	/**
	 * 设置月的数据
	 */
	private void setMonth(int curIndex)
	{
		// The argument is compared with a year: if it equals maxYear only months 1 to maxMonth are
		// listed, so a maxMonth of 5 gives five entries; any other value gives all twelve.
		if(curIndex == maxYear)
		{
			final ArrayList<String > monthList = new ArrayList<>() ;
			for(int i = 1 ; i < maxMonth + 1 ; i++)
			{
				monthList.add("\t\t\t" + i + "月") ;
			}
			monthPicker.setDataList(monthList);
		}
		else
		{
			final ArrayList<String > monthList = new ArrayList<>() ;
			for(int i = 1 ; i < 13 ; i++)
			{
				monthList.add("\t\t\t" + i + "月") ;
			}
			monthPicker.setDataList(monthList);
		}
	}


	/*=========================== End 日期初始化 ==========================================*/



	/**
	 *  设置点击时颜色的改变
	 */
	private void setText (int type)
	{
		// Type 1 marks the start bar and label in yellow and the end ones in black; any other type
		// does the reverse.
		if(type == 1 )
		{
			startViewBar.setBackgroundColor(getResources().getColor(R.color.color_yellow_b39729));
			endViewBar.setBackgroundColor(getResources().getColor(R.color.black));
			startTimeView.setTextColor(getResources().getColor(R.color.color_yellow_b39729));
			endTimeView.setTextColor(getResources().getColor(R.color.black));
		}else
		{
			endViewBar.setBackgroundColor(getResources().getColor(R.color.color_yellow_b39729));
			startViewBar.setBackgroundColor(getResources().getColor(R.color.black));
			endTimeView.setTextColor(getResources().getColor(R.color.color_yellow_b39729));
			startTimeView.setTextColor(getResources().getColor(R.color.black));
		}
	}


	/*======================== Start 月份初始化 ============================================*/


	/**
	 * 初始化月
	 */
	private void initMonthPicker()
	{
		// Entries carry a three-tab prefix, so parsing must strip it; all twelve months are listed
		// here, and the maxMonth limit only applies after a year scroll finishes.
		final ArrayList<String> monthList = new ArrayList<>() ;
		for(int i = 1 ; i < 13 ; i++)
		{
			monthList.add("\t\t\t" + i + "月") ;
		}
		monthPicker.setDataList(monthList);
		// Starts on the default start month.
		monthPicker.moveTo(startMonth-1 );
		monthPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener()
		{
			@Override
			public void onScrollChanged(int curIndex)
			{
				if(timeType == 1) {
					// Removes the tabs, then the month suffix, so "\t\t\t7月" becomes "7" and then
					// 7; index i maps to month i + 1 in both this list and any list setMonth
					// installs.
					startMonth = Integer.parseInt(( monthList.get(curIndex)).replace("\t\t\t" ,"").substring(0, monthList.get(curIndex).replace("\t\t\t" ,"").length() - 1));
					startTimeView.setText(startYear + getString(R.string.year) + startMonth + getString(R.string.month) + startDay + getString(R.string.day));
				}else
				{
					endMonth = Integer.parseInt(( monthList.get(curIndex)).replace("\t\t\t" ,"").substring(0, monthList.get(curIndex).replace("\t\t\t" ,"").length() - 1));
					endTimeView.setText(endYear + getString(R.string.year) + endMonth + getString(R.string.month) + endDay + getString(R.string.day));

				}
			}

			@Override
			public void onScrollFinished(int curIndex)
			{
				if(timeType == 1) {
					// On finish the day list is rebuilt from the chosen month: months 1, 3, 5, 7,
					// 8, 10 and 12 get 31 days, 2 gets 28 (29 in a leap year), the rest 30.
					startMonth = Integer.parseInt(( monthList.get(curIndex)).replace("\t\t\t" ,"").substring(0, monthList.get(curIndex).replace("\t\t\t" ,"").length() - 1));
					startTimeView.setText(startYear + getString(R.string.year) + startMonth + getString(R.string.month) + startDay + getString(R.string.day));
					// 设置日的数据
					switch (startMonth)
					{
						// 大月 1 3 5  7 8 10 12
						case 1 :
						case 3 :
						case 5 :
						case 10 :
						case 12 :
						case 7 :
						case 8 :
							setDay(1);
							break ;

						// 二月
						case 2 :
							setDay(2);
							break ;

						// 小月 4，6，9，11
						default:
							setDay(3);
							break ;
					}
				}else
				{
					// Same parsing and day-list rebuild as the start branch, but stored in the end
					// fields.
					endMonth = Integer.parseInt(( monthList.get(curIndex)).replace("\t\t\t" ,"").substring(0, monthList.get(curIndex).replace("\t\t\t" ,"").length() - 1));
					endTimeView.setText(endYear + getString(R.string.year) + endMonth + getString(R.string.month) + endDay + getString(R.string.day));
					// 设置日的数据
					switch (endMonth)
					{
						// 大月 1 3 5  7 8 10 12
						case 1 :
						case 3 :
						case 5 :
						case 10 :
						case 12 :
						case 7 :
						case 8 :
							setDay(1);
							break ;

						// 二月
						case 2 :
							setDay(2);
							break ;

						// 小月 4，6，9，11
						default:
							setDay(3);
							break ;
					}
				}
			}
		});
	}
	/*=============================== Start 年份初始化 ==========================*/
	/**
	 * 初始化年
	 */
	private void initYearPicker()
	{
		final ArrayList<String > yearList = new ArrayList<>() ;
		// Years run from 2000 through maxYear inclusive, so index i is year 2000 + i.
		for(int i = 2000 ; i < maxYear+1 ; i++)
		{
			yearList.add(i + "年") ;
		}
		yearPicker.setDataList(yearList);
		// Starts on the last entry, which is maxYear.
		yearPicker.moveTo(maxYear - 2000);

		yearPicker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener()
		{
			@Override
			public void onScrollChanged(int curIndex)
			{
				if(timeType == 1) {
					// Strips the year suffix and parses, so index 3 gives "2003年" and then 2003.
					startYear = Integer.parseInt((yearList.get(curIndex)).substring(0, yearList.get(curIndex).length() - 1));
					startTimeView.setText(startYear + getString(R.string.year) + startMonth + getString(R.string.month) + startDay + getString(R.string.day));
				}else
				{
					endYear = Integer.parseInt(( yearList.get(curIndex)).substring(0, yearList.get(curIndex).length() - 1));
					endTimeView.setText(endYear + getString(R.string.year) + endMonth + getString(R.string.month) + endDay + getString(R.string.day));
				}

			}

			@Override
			public void onScrollFinished(int curIndex)
			{
				if(timeType == 1) {
					startYear = Integer.parseInt(( yearList.get(curIndex)).substring(0, yearList.get(curIndex).length() - 1));
					startTimeView.setText(startYear + getString(R.string.year) + startMonth + getString(R.string.month) + startDay + getString(R.string.day));
					// Passing maxYear limits the month list to maxMonth; passing 1 never matches
					// maxYear and restores all twelve months.
					if (startYear == maxYear) {
						setMonth(maxYear);
					} else {
						setMonth(1);
					}
				}else
				{
					endYear = Integer.parseInt((yearList.get(curIndex)).substring(0, yearList.get(curIndex).length() - 1));
					endTimeView.setText(endYear + getString(R.string.year) + endMonth + getString(R.string.month) + endDay + getString(R.string.day));
					if (endYear == maxYear) {
						setMonth(maxYear);
					} else {
						setMonth(1);
					}
				}
			}
		});
	}

	/*=========================== End 年份初始化 ===============================*/

	@Override
	public void onPause()
	{
		super.onPause();
		// Ends page tracking in Umeng analytics under the class name, paired with onPageStart in
		// onResume.
		MobclickAgent.onPageEnd(this.getClass().getName());      //统计页面
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());  //统计页面
	}

	@Override
	public void onClick(View v)
	{
		// Clicks on llMain reach here but match no branch, so they do nothing and do not close the
		// screen as rlMain does.
		int id = v.getId();
		if (id == R.id.tvStartTime)
		{
			// Switches the pickers to edit the start date; the wheels keep their positions and
			// only the highlight changes.
			timeType = 1 ;
			setText(timeType);
		}
		else if (id == R.id.tvEndTime)
		{
			timeType = 2 ;
			setText(timeType);
		}
		else if (id == R.id.btSure)
		{

			try
			{
				// Both dates are built as unpadded year-month-day text matching the "yyyy-M-d"
				// pattern; if the start is later than the end a message is shown and nothing is
				// returned.
				if(DateTimeUtils.stringToLong(startYear + "-" + startMonth + "-" + startDay , "yyyy-M-d") >
					DateTimeUtils.stringToLong(endYear + "-" + endMonth + "-" + endDay , "yyyy-M-d"))
				{
					Toasts.show(this, getResources().getString(R.string.common__time_later_begain));
					return;
				}
			}
			catch (ParseException e)
			{
				// A parse failure is only printed and the flow goes on to the next check.
				e.printStackTrace();
			}


			try
			{
				// Rejects a start or end date later than the server time read in onCreate.
				if(DateTimeUtils.stringToLong(startYear + "-" + startMonth + "-" + startDay , "yyyy-M-d") > serviceTime ||
						DateTimeUtils.stringToLong(endYear + "-" + endMonth + "-" + endDay , "yyyy-M-d") > serviceTime)
				{
					Toasts.show(this, getResources().getString(R.string.common__time_later));
					return ;
				}
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}


				// The dates go back as "STARTTIME" and "ENDTIME" extras on this activity's own
				// launch intent, with RESULT_OK.
				Intent intent = getIntent();
				intent.putExtra("STARTTIME",  startYear + "-" + startMonth + "-" + startDay );
				intent.putExtra("ENDTIME",  endYear + "-" + endMonth + "-" + endDay );
				setResult(RESULT_OK, intent);
				finish();
		}
		else if (id == R.id.btCancle)
		{
			// Cancel closes the screen without setting a result.
			finish();
		}
		else if (id == R.id.rlMain)
		{
			// A tap on the outer rlMain layout also closes the screen without a result.
			finish();
		}
	}
}
