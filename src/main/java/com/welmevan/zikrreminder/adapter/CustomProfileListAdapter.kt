/*
 * Shows one numbered row per zikr text and lets the user change each row's text through a
 * single-choice dialog. onBindViewHolder fills a row and hooks its button to
 * showZikrSelectorDialog. The dialog's callback sets the button text and saves a CustomProfileZikr
 * keyed by the row position through roomDao. zikrList is never changed, so a rebound row shows the
 * list's text again.
 */
package com.welmevan.zikrreminder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.data.CustomProfileZikr
import com.welmevan.zikrreminder.data.RoomDao
import com.welmevan.zikrreminder.databinding.CustomProfileListItemBinding

class CustomProfileListAdapter(
    private val context: Context,
    private val zikrList: List<String>,
    private val roomDao: RoomDao
)  : RecyclerView.Adapter<CustomProfileListAdapter.ProfileViewHolder>()  {
    class ProfileViewHolder(val binding: CustomProfileListItemBinding) :RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = CustomProfileListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // Rows are numbered from 1, so position 0 shows "1 : ".
        holder.binding.textView.text = "${position+1} : "
        holder.binding.button.text = zikrList[position]
        holder.binding.button.setOnClickListener {
            showZikrSelectorDialog(holder.binding.button.text.toString()) { result ->
                holder.binding.button.text = result
                // The position captured at bind time becomes the first field of the stored
                // CustomProfileZikr.
                roomDao.update(CustomProfileZikr(position,result))
            }
        }
    }

    override fun getItemCount(): Int {
        return zikrList.size
    }

    private fun showZikrSelectorDialog(buttonText:String, start: (selectedValue: String) -> Unit) {
        var selectedValue = buttonText
        val zikrNames = Maps.ringtonesMap.keys.toTypedArray()
        MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.choose_a_zikr))
                .setSingleChoiceItems(zikrNames, zikrNames.indexOf(buttonText)) { _, i ->
                    selectedValue = zikrNames[i]
                }
                .setPositiveButton(context.getString(R.string.done)) { _, _ -> start(selectedValue) }
                .create()
                .show()
    }
}
