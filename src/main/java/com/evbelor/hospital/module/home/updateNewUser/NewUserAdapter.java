/*
 * Renders each NewUserData as a row that pairs its image resource with its name, using the row
 * layout passed to the constructor.
 */
package com.evbelor.hospital.module.home.updateNewUser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbelor.hospital.module.home.R;

import java.util.List;

public class NewUserAdapter extends ArrayAdapter<NewUserData> {
    private int resourceId;

    public NewUserAdapter(@NonNull Context context, int resource,  @NonNull List<NewUserData> objects) {
        super(context, resource,objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        NewUserData fruit = getItem(position);

        // A new row is inflated on every call and convertView is never reused. Inflating with a
        // null parent means the root's layout parameters from the XML are not applied.
        View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
        ImageView fruitImage = view.findViewById(R.id.newuser_item_image);
        TextView fruitName = view.findViewById(R.id.newuser_item_text);

        fruitImage.setImageResource(fruit.getImageId());
        fruitName.setText(fruit.getName());
        return view;
    }
}
