// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
