/*
 * Request body for saving a delivery address; all seven values go through one constructor and are
 * exposed by plain getters and setters.
 */
package com.lanbelio.androidapp.been;

public class AddAddressRequest {

		private	int	UserId	;//	用户id int	
		private	String	ShouHuoRen	;//	收货人	
		/**
		 * As a primitive int this field cannot hold null, so 0 is the only add-new value it can
		 * carry.
		 */
		private	int	TableId	;//	收货地址id，如果传0或null为新增，否则为修改	
		private	String	DiZhi	;//	详细地址	
		private	int	Province	;//	所在省	
		private	int	City	;//	所在地市	
		/**
		 * Kept as a String, so leading zeros or a plus sign are preserved.
		 */
		private	String	Mobile	;//	收货人电话	


    /**
     * Arguments are stored in their declared order; Province and City are both int, so passing
     * them swapped still compiles.
     */
    public AddAddressRequest(int UserId, String ShouHuoRen, int TableId, String DiZhi, int Province, int City, String Mobile) {
        this.UserId = UserId;
        this.ShouHuoRen = ShouHuoRen;
        this.TableId = TableId;
        this.DiZhi = DiZhi;
        this.Province = Province;
        this.City = City;
        this.Mobile = Mobile;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getShouHuoRen() {
        return ShouHuoRen;
    }

    public void setShouHuoRen(String ShouHuoRen) {
        this.ShouHuoRen = ShouHuoRen;
    }

    public int getTableId() {
        return TableId;
    }

    public void setTableId(int TableId) {
        this.TableId = TableId;
    }

    public String getDiZhi() {
        return DiZhi;
    }

    public void setDiZhi(String DiZhi) {
        this.DiZhi = DiZhi;
    }

    public int getProvince() {
        return Province;
    }

    public void setProvince(int Province) {
        this.Province = Province;
    }

    public int getCity() {
        return City;
    }

    public void setCity(int City) {
        this.City = City;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
