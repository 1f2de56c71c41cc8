/*
 * Lets the user pick a country, then a state, then a city from three spinners, and opens the club
 * list for the chosen city. onCreateView asks the presenter for countries. The presenter answers
 * through setCountryList, setStateList and setCityList, which fill the spinners in turn. Each
 * selection listener stores the picked name and code in the fragment's fields and requests the
 * next level's list. The three listeners also count calls in shared counters on Singleton. The
 * find button reads only citycode, which stays empty until a city is picked after the latest
 * country or state choice.
 */
package com.fentalin.chandigarhclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.chandigarhclub.R;
import com.fentalin.chandigarhclub.Utils.Singleton;
import com.fentalin.chandigarhclub.interfaces.OnBackPressedListener;
import com.fentalin.chandigarhclub.model.affilations.AffilationsDataItem;
import com.fentalin.chandigarhclub.presenter.AffilationsPresenter;
import com.fentalin.chandigarhclub.presenter.AffilationsPresenterImpl;
import com.fentalin.chandigarhclub.receiver.ConnectivityReceiverNew;
import com.fentalin.chandigarhclub.view.base.BaseFragment;
import com.fentalin.chandigarhclub.view.viewinterfaces.AffilationsView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class AffilationsFragment extends BaseFragment implements OnBackPressedListener, AffilationsView {
    Unbinder unbinder;
    AffilationsPresenter affilationsPresenter;
    @BindView(R.id.spinnerCountary)
    MaterialSpinner spinnerCountary;
    @BindView(R.id.spinnerState)
    MaterialSpinner spinnerState;
    @BindView(R.id.spinnerCity)
    MaterialSpinner spinnerCity;
    @BindView(R.id.findaffilatedClub_btn)
    TextView findaffilatedClubBtn;
    /**
     * Names and codes of the current picks. Only citycode is read outside the listeners, by the
     * find button.
     */
    String statename,  cityname,countryname,statecode,citycode,countrycode;
    /**
     * Reassigned by each set*Spinner method, so it holds whichever list was built last.
     */
    private ArrayAdapter<String> adapter;
    /**
     * The activity's content view, used as the anchor for the no-internet snack alert.
     */
    ViewGroup viewGroup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_affilations_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be set before getCountryList runs, because the offline branch passes it to
        // showSnackAlert.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // The presenter gets this fragment as its view and calls setCountryList, setStateList and
        // setCityList back on it. It is created before getCountryList because that method uses it.
        affilationsPresenter = new AffilationsPresenterImpl(getActivity(), this);
        getCountryList();

        // The state and city spinners start with this fixed six-item list and stay disabled until
        // the presenter sends real lists.
        String[] items = new String[]{"Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6"};
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(adapter);
        spinnerCity.setAdapter(adapter);
        spinnerCity.setEnabled(false);
        spinnerState.setEnabled(false);
        return view;

    }

    /**
     * Sends the request only when connected and passes "0" as it stands. When offline, the country
     * spinner gets no data and no listener, so the whole chain stops here.
     */
    private void getCountryList() {
        if (ConnectivityReceiverNew.isConnected()) {
            affilationsPresenter.getCountryList("0");

        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which sets the spinner and
        // button fields to null.
        unbinder.unbind();
    }

    @OnClick(R.id.findaffilatedClub_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findaffilatedClub_btn:

                // Only the city code is checked, because it is set only by the city listener,
                // which exists only after a state was picked, and cleared when another country or
                // state is picked.
                if (!TextUtils.isEmpty(citycode)) {
                    // The chosen city code goes to ClubListFragment under the key "citycode". The
                    // new fragment replaces this one in container_main.
                    Fragment fragment = new ClubListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("citycode", citycode);
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                } else {
                    // Shown when citycode is null or empty; TextUtils.isEmpty treats both the
                    // same.
                    Toast.makeText(getActivity(), "All fields must be selected", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        MainFragment fragment = new MainFragment();
        // Back goes to a new MainFragment by replacing this one, not by popping the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }
    @Override
    public void setCountryList(List<AffilationsDataItem> response) {
        // With an empty list, the country spinner gets no adapter from data and the find button is
        // made unclickable. Nothing in this class turns it back on.
        if (response.size()>0){
            setAllCountrySpinner(response);

        }else {
            findaffilatedClubBtn.setClickable(false);
        }
    }

    /**
     * Called by the country listener with the chosen country code. It passes "1" and that code to
     * the presenter.
     */
    private void getAllStates(String code) {

        if (ConnectivityReceiverNew.isConnected()) {
            affilationsPresenter.getStateList("1", code);

        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }

    }private void getAllCities(String code) {

        // Called by the state listener with the chosen state code. It passes "2" to the presenter
        // together with that code.
        if (ConnectivityReceiverNew.isConnected()) {
            affilationsPresenter.getCityList("2", code);

        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }

    }

    @Override
    public void setStateList(List<AffilationsDataItem> response) {
        // Any old city list belongs to the previous state, so the city spinner stays disabled
        // until setCityList runs.
        spinnerState.setEnabled(true);
        spinnerCity.setEnabled(false);
        setAllStateSpinner(response);
    }

    @Override
    public void setCityList(List<AffilationsDataItem> response) {
        setAllCitySpinner(response);
        spinnerCity.setEnabled(true);
    }

    /**
     * Display names come from getDesc in response order. The listener reads response.get(i) with
     * the same index i it receives for the selected row.
     */
    private void setAllCountrySpinner(List<AffilationsDataItem> response) {
        ArrayList<String> stringArrayList = new ArrayList<>();

        for (int i = 0; i < response.size(); i++) {
            String name = response.get(i).getDesc();
            stringArrayList.add(name);
        }
            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stringArrayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCountary.setAdapter(adapter);
            spinnerCountary.setPaddingSafe(0, 0, 0, 0);

            spinnerCountary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    Log.i("TAG", "onItemSelectedChek: " + Singleton.getinstance().countrycheck);
                    // The counter lives on Singleton and is not reset here. Callbacks that leave
                    // it at 1 or below are ignored, and every later one is handled.
                    Singleton.getinstance().countrycheck++;
                    if (Singleton.getinstance().countrycheck > 1) {
                        Log.i("TAG", "onItemSelected1: " + spinnerCountary.getSelectedItem());
                        if (spinnerCountary.getSelectedItem() != null) {
                            countryname = spinnerCountary.getSelectedItem().toString();
                            countrycode = response.get(i).getCode();
                            // Clearing citycode makes the user pick a city again before the find
                            // button will proceed.
                            citycode = "";
                            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                            Log.i("TAG", "onItemSelected: " + spinnerCountary.getItemAtPosition(i));
                            Log.i("TAG", "onItemSelected1: " + response.get(i).getCode());
                            // The reply comes back through setStateList, which rebuilds the state
                            // spinner and its listener.
                            getAllStates(countrycode);
                        } else {
                            Log.i("TAG", "onItemSelectedCheck: Hello");
                            // A null selection clears only countrycode.
                            countrycode = "";
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
    }
    /**
     * Follows the same steps as the country spinner: build the names from getDesc, set the
     * adapter, then attach a listener gated by its own Singleton counter.
     */
    private void setAllStateSpinner(List<AffilationsDataItem> response) {
        spinnerState.setVisibility(View.VISIBLE);
        spinnerState.setEnabled(true);
        ArrayList<String> stringArrayList = new ArrayList<>();

        for (int i = 0; i < response.size(); i++) {
            String name = response.get(i).getDesc();
            stringArrayList.add(name);
        }
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stringArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(adapter);
        spinnerState.setPaddingSafe(0, 0, 0, 0);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("TAG", "onItemSelectedChek: " + Singleton.getinstance().statecheck);
                // Gated like the country listener, but with the separate statecheck counter.
                Singleton.getinstance().statecheck++;
                if (Singleton.getinstance().statecheck > 1) {
                    Log.i("TAG", "onItemSelected1: " + spinnerState.getSelectedItem());
                    if (spinnerState.getSelectedItem() != null) {
                        statename = spinnerState.getSelectedItem().toString();
                        statecode = response.get(i).getCode();
                        // A new state invalidates any earlier city choice, so the button is
                        // blocked until a city in this state is picked.
                        citycode = "";
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                        Log.i("TAG", "onItemSelected: " + spinnerState.getItemAtPosition(i));
                        Log.i("TAG", "onItemSelected1: " + response.get(i).getCode());
                        // The reply comes back through setCityList.
                        getAllCities(statecode);
                    } else {
                        statecode = "";
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Builds the last spinner in the chain. Its listener requests nothing further.
     */
    private void setAllCitySpinner(List<AffilationsDataItem> response) {
        spinnerCity.setVisibility(View.VISIBLE);
        spinnerCity.setEnabled(true);
        ArrayList<String> stringArrayList = new ArrayList<>();

        for (int i = 0; i < response.size(); i++) {
            String name = response.get(i).getDesc();
            stringArrayList.add(name);
        }
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stringArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCity.setAdapter(adapter);
        spinnerCity.setPaddingSafe(0, 0, 0, 0);

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("TAG", "onItemSelectedChek: " + Singleton.getinstance().citycheck);
                // Uses its own citycheck counter, with the same greater-than-1 gate as the other
                // two spinners.
                Singleton.getinstance().citycheck++;
                if (Singleton.getinstance().citycheck > 1) {
                    Log.i("TAG", "onItemSelected1: " + spinnerState.getSelectedItem());
                    if (spinnerCity.getSelectedItem() != null) {
                        cityname = spinnerCity.getSelectedItem().toString();
                        // The only place citycode gets a non-empty value, which is what
                        // onViewClicked checks.
                        citycode = response.get(i).getCode();
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                        Log.i("TAG", "onItemSelected: " + spinnerCity.getItemAtPosition(i));
                        Log.i("TAG", "onItemSelected1: " + response.get(i).getCode());
                    } else {
                        citycode = "";
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
