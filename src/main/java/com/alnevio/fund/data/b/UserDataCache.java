/*
 * Keeps the user's cached account, credit, task, investment and payment objects through a
 * FileObjectStore, each under a fixed file name that its setter and getter share. Setters write
 * through saveObject and discard its boolean result. Getters load by the same name and cast, and
 * return null when the file is absent, unreadable or holds an object of another type. clearAll
 * deletes a longer list of names, including some no method here writes, to drop the whole user
 * cache in one call.
 */
package com.alnevio.fund.data.b;

import android.content.Context;

import com.alnevio.fund.data.model.RpPayPushStatusInfo;
import com.alnevio.fund.data.model.TaskStatus;
import com.alnevio.fund.data.model.UserRealInfo;
import com.alnevio.fund.data.model.authpwd.AuthPwdLockInfo;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.data.model.credit.RPCreditInfo;
import com.alnevio.fund.data.model.firend.MyDetailInfo;
import com.alnevio.fund.data.model.invest.InvestProgressInfo;
import com.alnevio.fund.data.model.invest.NewRecord;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.data.model.invest.ShareInfo;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;

import java.util.List;

/**
 * 用户个人信息缓存
 */
public final class UserDataCache
{
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * Every read and write goes through this store, so all entries share its static lock and live
	 * as separate files in the app's files directory.
	 */
	private FileObjectStore store;
	/**
	 * 构造函数
	 * @param context	上下文
	 */
	public UserDataCache(Context context)
	{
		this.context = context;
		store=new FileObjectStore(context);
	}
	
	/**
	 * 设置"我"缓存对象
	 * @param myDetail	"我"缓存对象
	 */
	public final void setMyDetail(MyDetailInfo myDetail)
	{
		// Passing null deletes the "MyDetail" file instead of storing an empty object.
		store.saveObject("MyDetail", myDetail);
	}

	/**
	 * 得到"我"缓存对象
	 */
	public final MyDetailInfo getMyDetail()
	{
		// The try catches the ClassCastException the cast throws if "MyDetail" holds another type;
		// the load itself already turns I/O and deserialization errors into null.
		try
		{
			return (MyDetailInfo)store.loadObject("MyDetail");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 缓存任务完善情况
	 * @param improveInfo
	 */
	public final void setImprove(ImproveTaskInfo improveInfo)
	{
		store.saveObject("Improve", improveInfo);
	}

	/**
	 * 得到 "任务完善"缓存对象
	 */
	public final ImproveTaskInfo getImprove()
	{
		try
		{
			return (ImproveTaskInfo)store.loadObject("Improve");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置"信用信息"缓存对象
	 * @param creditInfo
	 */
	public final void setCreditInfo(RPCreditInfo creditInfo)
	{
		store.saveObject("CreditInfo", creditInfo);
	}

	/**
	 * 得到"信用信息"缓存对象
	 */
	public final RPCreditInfo getCreditInfo()
	{
		try
		{
			return (RPCreditInfo)store.loadObject("CreditInfo");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置 "任务"缓存对象 
	 * @param status
	 */
	public final void setTaskStatus(TaskStatus status)
	{
		store.saveObject("TaskInfo", status);
	}

	/**
	 * 得到"任务"缓存对象
	 */
	public final TaskStatus getTaskStatus()
	{
		try
		{
			return (TaskStatus)store.loadObject("TaskInfo");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取实名认证信息。
	 */
	public final UserRealInfo getRealInfo(){
		try{
			return (UserRealInfo)store.loadObject("real_info");
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 缓存实名认证信息。
	 * @param info
	 */
	public final void setRealInfo(UserRealInfo info){
		store.saveObject("real_info", info);
	}
        
    /**
     * 缓存投资首页信息
     *
     * @param info
     */
    public final void setInvestHomePageInfo(InvestHomePageInfo info){
	    store.saveObject("invest_home_info", info);
    }

    /**
     * Reads back what setInvestHomePageInfo stored under "invest_home_info", or null if nothing
     * usable is there.
     */
    public final InvestHomePageInfo getInvestHomePageInfo(){
	    try{
		    return (InvestHomePageInfo) store.loadObject("invest_home_info");
	    }catch(Exception e){
		    e.printStackTrace();
		    return  null;
	    }
    }

    /**
	 * 清除全部的用户数据缓存列表
	 */
	public final void clearAll(){
		// Each delete is independent, so order does not matter, and a name with no file just
		// returns false, which is ignored.
		store.deleteObject("MyDetail");
		store.deleteObject("Improve");
		store.deleteObject("CreditInfo");
		store.deleteObject("TaskInfo");

		store.deleteObject("contact_az");
		store.deleteObject("contact_rp_descent");
		store.deleteObject("weibo_list");
		store.deleteObject("discover_info");
		store.deleteObject("contact_data");
		store.deleteObject("weibo_data");
		store.deleteObject("real_info");
		store.deleteObject("me_info");
		store.deleteObject("person_info");
		store.deleteObject("loan_home_info");
		store.deleteObject("public_notice_list");
		store.deleteObject("private_notice_list");
		store.deleteObject("invest_home_info");
		// "MyDetail" is already deleted above, so this second call finds no file and returns
		// false.
		store.deleteObject("MyDetail");
		store.deleteObject("my_new_quxian_record");
		store.deleteObject("invest_progress_info");
		store.deleteObject("invest_share_info");
		store.deleteObject("loan_house_home_info");
		store.deleteObject("invest_bank_list");
		// The trailing space is part of the name and matches the key used by setAuthPwdLockInfo
		// and getAuthPwdLockInfo, so that entry is removed too.
		store.deleteObject("auth_pwd_lock_info ");
		store.deleteObject("invest_support_bank_list");
		store.deleteObject("life_home_page_info");
		store.deleteObject("improve_rp");
		store.deleteObject("my_new_chongzi_record");
		store.deleteObject("new_bie_event_info_list");
		// Builds the same hash-based name as getRpPayPushStatusInfo, so the payment status entry
		// is cleared with the rest.
		store.deleteObject(RpPayPushStatusInfo.class.getName().hashCode()+"");
	}
	
    /**
     * 缓存投资-获取取现记录
     * 
     * @param list
     */
    public final void setMyNewQuxianRecord(NewRecord list){
    	store.saveObject("my_new_quxian_record", list);
    }

    /**
     * 得到投资-获取取现记录
     */
    public final NewRecord getMyNewQuxianRecord()
    {
	    try{
		    return (NewRecord) store.loadObject("my_new_quxian_record");
	    }catch(Exception e){
		    e.printStackTrace();
		    return null;
	    }
    }
    
	 /**
	  * 缓存投资-获取入金记录
	  *
	  * @param list
	  */
	 public final void setMyNewChongziRecord(NewRecord list){
		// "my_new_chongzi_record" is listed in clearAll, so this record is removed when clearAll
		// runs.
		store.saveObject("my_new_chongzi_record", list);
	 }
	
	 /**
	  * 得到投资-获取入金记录
	  */
	 public final NewRecord getMyNewChongziRecord(){
		try{
			return (NewRecord) store.loadObject("my_new_chongzi_record");
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	 }
       
    
   /**
     * 缓存投资-获取投资进度
     * 
     * @param list
     */
    public final void setInvestProgressInfo(InvestProgressInfo list){
    	store.saveObject("invest_progress_info", list);
    }

    /**
     * 得到投资-获取投资进度
     */
    public final InvestProgressInfo getInvestProgressInfo()
    {
	    try{
		    return (InvestProgressInfo) store.loadObject("invest_progress_info");
	    }catch(Exception e){
		    e.printStackTrace();
		    return null;
	    }
    }

    /**
     * 缓存投资-获取分享信息
     * 
     * @param list
     */
    public final void setShareInfo(ShareInfo list){
    	store.saveObject("invest_share_info", list);
    }

    /**
     * 得到投资-获取分享信息
     */
    public final ShareInfo getShareInfo(){
	    try{
		    return (ShareInfo) store.loadObject("invest_share_info");
	    }catch(Exception e){
			e.printStackTrace();
			return null;
		}
    }
    
	/**
	 * 得到投资-银行卡列表
	 */
	public final List<BankCardInfo> getInvestBankList(){
		try{
			// The cast is unchecked: only the outer List type is verified here, so a list holding
			// other element types passes and fails later where an element is used.
			return (List<BankCardInfo>) store.loadObject("invest_bank_list");
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	 }
	
	 /**
	  * 缓存授权码锁定信息
	  */
	 public final void setAuthPwdLockInfo(AuthPwdLockInfo info){
		// The name ends in a space, and the getter below must use this exact string to find the
		// file.
		store.saveObject("auth_pwd_lock_info ", info);
	 }
	 
	 /**
	  * 获取授权码锁定信息
	  */
	 public final AuthPwdLockInfo getAuthPwdLockInfo(){
		 try{
			 return (AuthPwdLockInfo)store.loadObject("auth_pwd_lock_info ");
		 }catch(Exception e){
			 e.printStackTrace();
			 return null;
		 }
	 }

	 /**
	  * 设置新手事件信息
	  *
	  * @param taskList
	  */
	 public final void setNewbieEventInfoList(List<NewbieEventInfo> taskList){
		// "new_bie_event_info_list" is removed by clearAll.
		store.saveObject("new_bie_event_info_list", taskList);
	 }

	 /**
     * 缓存人人付成功后跳转状态查询的返回信息
     * 
     * @param info
     */
    public final void setRpPayPushStatusInfo(RpPayPushStatusInfo info){
    	// The file name is the decimal hash of the runtime class name, so a negative hash gives a
    	// name starting with "-"; it matches the getter's name only when info is exactly
    	// RpPayPushStatusInfo, not a subclass.
    	store.saveObject(info.getClass().getName().hashCode()+"", info);
    }

    /**
     * 获取人人付成功后跳转状态查询的返回信息
     * 
     * @return RpPayPushStatusInfo
     */
    public final RpPayPushStatusInfo getRpPayPushStatusInfo(){
        try{
            // Derives the name from the class literal, so it finds what setRpPayPushStatusInfo
            // stored for an object of this exact class.
            return (RpPayPushStatusInfo)store.loadObject(RpPayPushStatusInfo.class.getName().hashCode()+"");
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
