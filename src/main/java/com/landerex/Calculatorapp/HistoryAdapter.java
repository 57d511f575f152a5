/*
 * RecyclerView adapter that shows history entries as cards, one card per list element, each with
 * an operation, its result and its date. It keeps a reference to the caller's list rather than a
 * copy. A caller that changes that list and then calls notifyDataSetChanged sees the rows follow,
 * as the history screen does when it clears its entries.
 */
package com.landerex.Calculatorapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Viewholder>{
    private ArrayList<history_model> HistoryModelArrayList;
    private Context context;
    public class Viewholder extends RecyclerView.ViewHolder{

        // text views to show the operation,
        // its result and its date.
        private TextView operation, result, date;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            operation = itemView.findViewById(R.id.operation);
            result = itemView.findViewById(R.id.result);
            date = itemView.findViewById(R.id.date);
        }
    }

    // Constructor
    public HistoryAdapter(Context context, ArrayList<history_model> HistoryModelArrayList) {
        this.context = context;
        this.HistoryModelArrayList = HistoryModelArrayList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_history, parent, false);
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        history_model model = HistoryModelArrayList.get(position);
           // Appending an empty string turns the date and operation into text whatever their type,
           // so a null value shows as "null".
           holder.date.setText(model.getDate()+"");
            holder.operation.setText(model.getOperation()+"");
            holder.result.setText(model.getResult());
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the row count tracks changes made to the shared list.
        return HistoryModelArrayList.size();
    }


    public void clear() {
    }
}
