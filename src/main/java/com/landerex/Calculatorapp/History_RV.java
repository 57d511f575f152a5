package com.landerex.Calculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists saved calculations for one calculator, chosen by the "calcName" intent extra, newest
 * first.
 */
public class History_RV extends AppCompatActivity {

    // creating a variable for array list and adapter class.
    private ArrayList<history_model> HistoryModelArrayList;
    private RecyclerView RV;
    private ArrayList<String> expressions;
    private ArrayList<String> results;
    private ArrayList<String> dates;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapter1;
    Button deletehistory;
    Toolbar toolbar;
    private DBHelper dbHelper;
    ConstraintLayout cl;
    private String calcName = "";
    private String[] EmptyList = {"There is  no history yet"};
    private String[] EmptyList1 = {" "};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hisory_recyclerview);
        RV = findViewById(R.id.RV);
        deletehistory = findViewById(R.id.deletehistory);
        cl = findViewById(R.id.cl_history);
        toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("History");
        getSupportActionBar().setIcon(R.drawable.ic_history_black_48dp);
        deletehistory.setBackgroundColor(Statics.mDefaultColor);
        toolbar.setBackgroundColor(Statics.mDefaultColor);
        cl.setBackgroundColor(Statics.mDefaultColor);
        // initializing our variable for array list.
        dbHelper = new DBHelper(this);
        HistoryModelArrayList = new ArrayList<>();
        // adding data to our array list, newest entries first
        calcName=getIntent().getStringExtra("calcName");
        // The three lists are read separately and matched by index, so results and dates must be at
        // least as long as expressions.
        expressions = dbHelper.showHistory(calcName);
        results = dbHelper.showresult(calcName);
        dates = dbHelper.showDate(calcName);
        int i = 0;
        while (i < expressions.size()) {
            // Reads from the end to reverse the order: with 3 entries, i = 0, 1, 2 take indexes 2,
            // 1, 0.
            HistoryModelArrayList.add(new history_model(dates.get(expressions.size()-i-1), expressions.get(expressions.size()-i-1), results.get(expressions.size()-i-1)));
            i++;
        }
        final HistoryAdapter historyAdapter = new HistoryAdapter(this, HistoryModelArrayList);

        // below line is to set layout manager for our recycler view.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // below line is to set layout
        // manager to our recycler view.
        RV.setLayoutManager(manager);

        // below line is to set adapter to our recycler view.
        RV.setAdapter(historyAdapter);
        deletehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shown rows first, then deletes the stored records for the same
                // calcName.
                HistoryModelArrayList.clear();
                historyAdapter.notifyDataSetChanged();
                dbHelper.deleteRecords(calcName);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Starts MainActivity again instead of returning to the previous screen.
        Intent i = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(i);
    }

}
