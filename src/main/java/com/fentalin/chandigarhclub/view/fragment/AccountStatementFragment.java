/*
 * Shows a member's account statement as a ledger list and lets the user search it by date range.
 * onCreateView binds the views, adjusts the shared toolbar, fills both date fields with today and
 * reads the member's display details from the arguments. If there is a connection it asks the
 * presenter for the full statement using the stored member code; otherwise it shows the no-data
 * layout and a red snackbar. A response reaching setAccountStatements is cached as JSON and, when
 * its status is true, shown through LedgeListAdapter. The toolbar calendar icon swaps the ledger
 * for the search layout, submit checks the range and runs a search, and back either closes the
 * search or returns to the member profile.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.adapter.LedgeListAdapter;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.chandigarhclub.presenter.AccountStatementPresenter;
import com.fentalin.chandigarhclub.presenter.AccountStatementPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.activity.MainActivityFirst;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.AccountStatementView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AccountStatementFragment extends BaseFragment implements AccountStatementView, OnBackPressedListener {

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.input_start_date)
    TextInputLayout inputStartDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.input_end_date)
    TextInputLayout inputEndDate;
    @BindView(R.id.date_submit)
    Button dateSubmit;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.recyclerViewLedgerList)
    RecyclerView recyclerViewLedgerList;
    @BindView(R.id.ledgesListDataLayout)
    RelativeLayout ledgesListDataLayout;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    @BindView(R.id.ledger_lay)
    RelativeLayout ledgerLay;
    /**
     * Filled from the arguments when they exist and handed to the adapter unchanged; they stay
     * null when the fragment is opened without arguments.
     */
    String MemberId, Name, Category, Balance;
    /**
     * These back the two date fields: each picker is seeded from its calendar, and each label is
     * formatted from it. Both start at the current moment.
     */
    Calendar startCalendar, endCalendar;
    private Date date;
    AccountStatementPresenter presenter;
    String chek_date;
    private String current_date;
    private static final int DATE_PICKER_FROM = 100;
    private static final int DATE_PICKER_TO = 101;
    Calendar calendar;
    private int cur;
    public int day, year, month;
    private String start_date_value, end_date_value;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_account_statement_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();

        // Calendar.MONTH is zero-based, so January is stored as 0.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        chek_date = "0";
        // Both setups write into the bound EditTexts, so they must run after ButterKnife.bind;
        // before it those fields are still null.
        startDateSet();
        endDateSet();

        // Arguments are optional; without them the adapter later receives null member details.
        if (getArguments() != null) {
            Name = getArguments().getString("Name");
            Category = getArguments().getString("Category");
            MemberId = getArguments().getString("MemberId");
            Balance = getArguments().getString("Balance");
        }
        setRecyclerView();
        presenter = new AccountStatementPresenterImpl(getActivity(), this);
        if (ConnectivityReceiverNew.isConnected()) {
            // The member code comes from the Singleton store under the MEMCODE key, not from the
            // arguments.
            presenter.getAccountStatements(Singleton.getinstance().
                    getValue(getActivity(), Singleton.Keys.MEMCODE.name()), true);
        } else {
            // Offline, the list area is hidden and the no-data layout shown.
            ledgesListDataLayout.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
        }
        return rootView;
    }

    /**
     * The start field always shows startCalendar, and tapping it opens a picker seeded from that
     * same calendar.
     */
    void startDateSet() {
        updateStartLabel();
        // Only year, month and day are overwritten, so the time of day from Calendar.getInstance
        // stays in startCalendar.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Refreshing the label matters because onViewClicked reads the dates from the
                // field text, not from the calendar.
                updateStartLabel();
            }
        };


        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeding from startCalendar makes the picker reopen on the last chosen day.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, startCalendar
                        .get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH));
                // The upper bound is today, so a start date can be moved later again up to today.
                // Taking off one second keeps the bound on the same calendar day unless the time
                // is within a second after midnight.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                dialog.show();

            }
        });
    }

    /**
     * MM is one-based, so a Calendar month index of 2 prints as 03. The same pattern is parsed
     * back in onViewClicked, so the text round-trips.
     */
    private void updateStartLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        startDate.setText(sdf.format(startCalendar.getTime()));
    }

    /**
     * This mirrors the start-date setup, but uses endCalendar and sets no limit on the picker.
     */
    void endDateSet() {
        updateEndLabel();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // As with the start picker, only the date parts change and the time of day is
                // kept.
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateEndLabel();
            }
        };
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, endCalendar
                        .get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();

            }
        });
    }

    /**
     * Uses the same yyyy-MM-dd pattern as the start label so both fields parse the same way on
     * submit.
     */
    private void updateEndLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        endDate.setText(sdf.format(endCalendar.getTime()));
    }

    private void clickOnStartAndEndDate() {
        showDate(year, (month + 1), day, "start");
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur = DATE_PICKER_FROM;
                String time = startDate.getText().toString().trim();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = formatter.parse(time);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                final Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                Log.e("dateee", year + "-" + month + "-" + day);
                Log.e("curfrom", String.valueOf(cur));
                showDatePicker(year, month, day, DATE_PICKER_FROM);

            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = endDate.getText().toString().trim();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = formatter.parse(time);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                cur = DATE_PICKER_TO;
                Log.e("curto", String.valueOf(cur));
                calendar.get(Calendar.YEAR);
                calendar.get(Calendar.MONTH);
                calendar.get(Calendar.DAY_OF_MONTH);
            }
        });


    }

    private void showDate(int year, int month, int day, String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDate_str = dateFormat.format(calendar.getTime());
        current_date = startDate_str;
        this.startDate.setText(startDate_str);
        endDate.setText(this.startDate.getText().toString());
    }

    /**
     * Changes the visibility and text of toolbar views held by the MainActivityFirst instance, so
     * it relies on that activity being the host.
     */
    private void setToolbar() {
        MainActivityFirst.getInstance().memberLoginImage.setVisibility(View.GONE);
        MainActivityFirst.getInstance().title.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().title.setText("Account Statement");
        MainActivityFirst.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().notificationList.setVisibility(View.GONE);
        MainActivityFirst.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivityFirst.getInstance().calender.setVisibility(View.VISIBLE);

        // The listener captures this fragment's layouts and is set again each time the view is
        // created.
        MainActivityFirst.getInstance().calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search form in place of the ledger; onBackPressed and a successful
                // response reverse this.
                ledgerLay.setVisibility(View.GONE);
                searchLay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A RecyclerView lays out no rows until it has a layout manager, so this runs before any
     * adapter is set.
     */
    private void setRecyclerView() {
        RecyclerView.LayoutManager linearlayout = new LinearLayoutManager(getActivity());
        recyclerViewLedgerList.setLayoutManager(linearlayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null. The binding throws IllegalStateException if
        // it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void setAccountStatements(AccountStatementsResponse accountStatements) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Gson gson = new Gson();
        // The whole response is cached under ACCOUNTSTATEMENTDATA before the status is checked, so
        // failed responses are stored too.
        String json = gson.toJson(accountStatements, AccountStatementsResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ACCOUNTSTATEMENTDATA.name(), json);
        try {
            // getStatus returns a Boolean; a null status throws at equals below and is caught by
            // the outer handler.
            Boolean status = accountStatements.getStatus();
            String errMsg = accountStatements.getErrMsg();
            if (status.equals(true)) {
                // On success the list and ledger are shown and the search form is hidden, whether
                // this answers the first load or a search.
                recyclerViewLedgerList.setVisibility(View.VISIBLE);
                searchLay.setVisibility(View.GONE);
                ledgerLay.setVisibility(View.VISIBLE);
                // The adapter gets the argument details and the ledger rows cast to a raw
                // ArrayList, plus the activity's fragment manager.
                LedgeListAdapter ledgeListAdapter = new LedgeListAdapter(getActivity(), Name, Category, MemberId, Balance,
                        (ArrayList) accountStatements.getLedDetails(), fragmentManager);
                recyclerViewLedgerList.setAdapter(ledgeListAdapter);
            } else {
                // String concatenation turns a null errMsg into the text "null".
                Toast.makeText(getActivity(), "" + errMsg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    /**
     * The snackbar is anchored to the activity content view. It gets a red background, and its
     * text view, found by id, is turned white.
     */
    private void showSnackAlert(View view, String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Called from the submit button listener set up by the binding class.
     */
    @OnClick(R.id.date_submit)
    public void onViewClicked() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Both stay null if either parse throws, which sends the flow to the error dialog.
        Date startDate1 = null, endDate1 = null;
        try {
            startDate1 = formatter.parse(startDate.getText().toString());
            endDate1 = formatter.parse(endDate.getText().toString());

        } catch (ParseException e) {
        }
        // compareTo is positive only when the end is strictly later, so picking the same day for
        // both returns 0 and leads to the error dialog, as does a date that does not parse.
        if (startDate1 != null && endDate1 != null && endDate1.compareTo(startDate1) > 0) {
            searchLay.setVisibility(View.GONE);
            // Reformatting normalises the text, because SimpleDateFormat is lenient by default; a
            // month of 13 rolls into January of the next year.
            String startValue = formatter.format(startDate1);
            String endValue = formatter.format(endDate1);
            if (ConnectivityReceiverNew.isConnected()) {
                // Passes the stored member code and both dates as yyyy-MM-dd strings, and hides
                // the search form first.
                presenter.getAccountStatementsSearch(true, Singleton.getinstance().
                        getValue(getActivity(), Singleton.Keys.MEMCODE.name()), startValue, endValue);
            } else {
                getActivity().findViewById(R.id.rl_noData).setVisibility(View.VISIBLE);
                showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
            }
        } else {
            // Both buttons only dismiss the dialog and leave the entered dates unchanged.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Error")
                    .setMessage("End Date is always greater than Start date")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    private void showDatePicker(int year, int month, int day, int curDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("Year", year);
        bundle.putInt("Month", month);
        bundle.putInt("Day", day);
        bundle.putInt("Date", curDate);
        DatePickerDialogFragment pickerDialogFragment = new DatePickerDialogFragment();
        pickerDialogFragment.setArguments(bundle);
        pickerDialogFragment.setCallBack(ondate);
        pickerDialogFragment.show(getActivity().getFragmentManager(), "fragment_date_picker");
    }

    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            AccountStatementFragment.this.year = year;
            AccountStatementFragment.this.month = monthOfYear;
            AccountStatementFragment.this.day = dayOfMonth;
            showDate(AccountStatementFragment.this.year, (AccountStatementFragment.this.month + 1), AccountStatementFragment.this.day, "start");
            Toast.makeText(getActivity(), String.valueOf(AccountStatementFragment.this.year) + "-" + String.valueOf(monthOfYear) + "-" + String.valueOf(dayOfMonth), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The first back press closes an open search form and shows the ledger again.
     */
    @Override
    public void onBackPressed() {
        if (searchLay.getVisibility() == View.VISIBLE) {
            searchLay.setVisibility(View.GONE);
            ledgerLay.setVisibility(View.VISIBLE);
        } else {
            // The profile replaces this fragment without adding to the back stack, so this screen
            // is not returned to by back.
            Fragment fragment = new MemberProfileFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_main, fragment).commit();
        }

    }
}
