// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.binding.viewadapter.radiogroup;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Hands the command the text of the button now checked. */
    public static void onCheckedChangedCommand(RadioGroup radioGroup, BindingCommand<String> bindingCommand) {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (bindingCommand != null) {
                RadioButton button = group.findViewById(checkedId);
                bindingCommand.execute(button.getText().toString());
            }
        });
    }
}
