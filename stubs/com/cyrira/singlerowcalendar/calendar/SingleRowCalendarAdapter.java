// Replacement for SingleRowCalendar's SingleRowCalendarAdapter: one view per day, made and filled by the calendar's view manager.
package com.cyrira.singlerowcalendar.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SingleRowCalendarAdapter extends RecyclerView.Adapter<SingleRowCalendarAdapter.CalendarViewHolder> {
    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private final SingleRowCalendar calendar;

    public SingleRowCalendarAdapter(SingleRowCalendar calendar) {
        this.calendar = calendar;
    }

    /** The view type is the layout the view manager names for the day. */
    @Override
    public int getItemViewType(int position) {
        return calendar.getCalendarViewManager().setCalendarViewResourceId(position,
                calendar.getDates().get(position), calendar.isSelected(position));
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        calendar.getCalendarViewManager().bindDataToCalendarView(holder,
                calendar.getDates().get(position), position, calendar.isSelected(position));
        if (calendar.isLongPress()) {
            holder.itemView.setOnLongClickListener(v -> {
                calendar.onItemClicked(holder.getAdapterPosition());
                return true;
            });
        } else {
            holder.itemView.setOnClickListener(v -> calendar.onItemClicked(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return calendar.getDates().size();
    }
}
