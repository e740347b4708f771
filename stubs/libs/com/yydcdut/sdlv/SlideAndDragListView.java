// Stand-in for SlideAndDragListView (com.yydcdut.sdlv): a ListView whose row shows its menu buttons after a
// horizontal swipe or a long press; a button calls OnMenuItemClickListener, and an answer of 2 removes the row
// through OnItemDeleteListener. A tap on a row calls OnListItemClickListener.
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SlideAndDragListView<T> extends ListView {
    private static final int ITEM_DELETE = 2;

    public interface OnMenuItemClickListener {
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }

    private Menu menu;
    private OnMenuItemClickListener menuListener;
    private OnListItemClickListener itemListener;
    private OnItemDeleteListener deleteListener;
    private int openPosition = -1;
    private float downX, downY;
    private final int slop;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (openPosition != -1) {
                    closeMenu();
                } else if (itemListener != null) {
                    itemListener.onListItemClick(view, position);
                }
            }
        });
        super.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press opens the row's menu here, while SlideAndDragListView starts
                // dragging the row to reorder it.
                openMenu(position);
                return true;
            }
        });
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position, (LinearLayout) convertView, adapter);
            }
        });
    }

    private View row(final int position, LinearLayout row, ListAdapter adapter) {
        View old = row == null ? null : row.getChildAt(0);
        View item = adapter.getView(position, old, this);
        if (row == null) {
            row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
        }
        row.removeAllViews();
        row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (position == openPosition && menu != null) {
            for (int i = 0; i < menu.items.size(); i++) {
                final MenuItem menuItem = menu.items.get(i);
                final int button = i;
                TextView buttonView = new TextView(getContext());
                buttonView.setText(menuItem.text);
                buttonView.setTextColor(menuItem.textColor);
                buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, menuItem.textSize);
                buttonView.setBackground(menuItem.background);
                buttonView.setGravity(Gravity.CENTER);
                buttonView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int result = menuListener == null ? 0 : menuListener.onMenuItemClick(v, position, button, menuItem.direction);
                        // The menu closes after any button, whatever the answer, while in
                        // SlideAndDragListView only an answer of 1 scrolls the row back and 0
                        // leaves the menu open.
                        closeMenu();
                        if (result == ITEM_DELETE && deleteListener != null) {
                            deleteListener.onItemDelete(v, position);
                        }
                    }
                });
                row.addView(buttonView, new LinearLayout.LayoutParams(menuItem.width, LayoutParams.MATCH_PARENT));
            }
        }
        return row;
    }

    private void openMenu(int position) {
        openPosition = position;
        invalidateViews();
    }

    private void closeMenu() {
        openPosition = -1;
        invalidateViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                int position = pointToPosition((int) downX, (int) downY);
                if (position != INVALID_POSITION) {
                    // A swipe right only closes, and every button sits on the right whatever its
                    // direction, while SlideAndDragListView shows buttons of the left direction
                    // after a swipe right.
                    if (dx < 0) openMenu(position);
                    else closeMenu();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
            }
        }
        return super.onTouchEvent(ev);
    }
}
