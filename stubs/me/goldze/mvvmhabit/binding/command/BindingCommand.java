// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.binding.command;

/** A view event handed to the ViewModel: execute() runs the action, execute(T) the consumer. */
public class BindingCommand<T> {
    private BindingAction action;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
