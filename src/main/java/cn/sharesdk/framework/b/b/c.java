/*
 * Gates records by time and count: g() passes once b() milliseconds have elapsed since e(),
 * storing the current time through a(long), and otherwise only while d() stays below c();
 * toString() joins a() with the fields and the app key.
 */
package cn.sharesdk.framework.b.b;

import com.mob.MobSDK;

public abstract class c {
	public long e_2;
	public String f;
	public String g;
	public int h;
	public String i;
	public int j;
	public String k;
	public String l;
	/**
	 * 间隔未到时，记录数未达上限才返回 true；
	 * 间隔已到时，更新最后记录时间并返回 true
	 */
	public boolean g(){
		int intervalMillis = b();
		long interval = intervalMillis;
		int maxCount = c();
		long current = System.currentTimeMillis();
		long currentInterval = current-e();
		// With b()=1000 and e()=5000, a call at 5600 falls to the count check, while a call at
		// 6200 stores 6200 and passes.
		if(currentInterval<interval){
			long currentCount = d();
			return currentCount >=maxCount? false:true;
		}else{
			a(current);
			return true;
		}
	}
	public void h(){
		f();
	}
	/**
	 * 当前记录数
	 */
	public abstract long d();
	public abstract void f();
	/**
	 * 最大记录数
	 */
	public abstract int c();
	/**
	 * 设置最后记录时间
	 */
	public abstract void a(long lastTime);
	/**
	 * 获得最后记录时间
	 */
	public abstract long e();
	/**
	 * 间隔时间（毫秒）
	 */
	public abstract int b();
	/**
	 * 事件类型
	 */
	public abstract String a();
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(a()).append(":")
			.append(e_2).append("|")
			.append(f).append("|")
			.append(MobSDK.getAppkey()).append("|")
			.append(g).append("|")
			.append(h).append("|")
			.append(i).append("|")
			.append(j).append("|")
			.append(k);
		return sb.toString();
	}

}
