/*
 * Generates identifiers and running numbers. Random hex strings come from java.util.UUID, long IDs
 * come from ID.genLongId, and timestamp batch numbers are issued under a distributed lock.
 * Prefixed numbers continue from a value kept in a shared cache or, on a cache miss, from the
 * largest matching number stored in an entity. getRandomNum builds digit strings by joining long
 * IDs and serves getBatchNoByTaxNo and getBatchNoForAisino. getNumber and getBatchNumber serialize
 * callers with DLock keys, while getSerialNo relies on the distributed cache's increment instead.
 */
package kd.eafc.common.util;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Optional;
import java.util.regex.Pattern;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dlock.DLock;
import kd.bos.exception.KDBizException;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.enumz.CacheDbEnum;

public class UUID {

	/**
	 * Shared distributed cache region "eafc", used here only by getSerialNo for its counters.
	 */
	private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory()
			.getDistributeSessionlessCache("eafc");

	/**
	 * 获取不带-的小写UUID
	 *
	 * @return
	 */
	public static synchronized String next() {
		return randomUuid();
	}

	public static synchronized String randomUuid() {
		String uuid = java.util.UUID.randomUUID().toString();
		uuid = uuid.replace("-", "");
		// Removing the four dashes leaves 32 hex characters, e.g.
		// "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000".
		return uuid.toLowerCase();
	}

	public static synchronized Long snowFlakeId() {
		return ID.genLongId();
	}

	public static synchronized String randomUuidZero() {
		String uuid = java.util.UUID.randomUUID().toString();
		// Appending "0" gives a 33-character string, and unlike randomUuid no lowercasing is
		// applied.
		uuid = uuid.replace("-", "") + "0";
		return uuid;
	}
	

	/**
	 * 
	 * @description 在分布式锁内生成时间戳编号(yyyyMMddHHmmssSSS)
	 * @return String 返回类型
	 */
	public static String getBatchNumber() {
		// The lock key includes the org ID, so only callers within the same org are serialized.
		String lockKey = "batchNumberlock" + RequestContext.get().getOrgId();
		try (DLock lock = DLock.create(lockKey)) {
			// If the lock is not obtained within the wait passed to tryLock, a KDBizException is
			// thrown instead of a number.
			boolean success = lock.tryLock(150000);
			if (success) {
				Date now = new Date();
				// Spins until the clock has moved past the captured millisecond while the lock is
				// still held, so the next holder formats a later millisecond and two values never
				// repeat.
				while (System.currentTimeMillis() <= now.getTime()) {
					Thread.yield();
				}
				// For example 2018-01-01 12:30:45.123 formats as "20180101123045123".
				return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now);
			} else {
				throw new KDBizException("无法获取编号");
			}
		}
	}

	/**
	 * 
	 * @description 批次编号，(eafc-年月日-雪花)
	 * @return String 返回类型
	 */
	public static String getBatchNo() {
		return getBatchNo("eafc");
	}

	/**
	 * 
	 * @description 批次编号，例如：xxx-20180101-111111111
	 * @return String 返回类型
	 */
	public static String getBatchNo(String prefix) {
		if(StringUtils.isEmpty(prefix)) {
			prefix = "eafc";
		}
		// Fallback value: if ID generation or date formatting throws, the exception is swallowed
		// and this 32-character random string is returned.
		String batchNo = UUID.randomUuid();
		try {
			long longId = ID.genLongId();
			// The date part comes from the ID's own creation time, giving e.g.
			// "eafc-20180101-<id>".
			Date createTime = ID.getCreateTime(longId);
			StringBuilder sbr = new StringBuilder();
			batchNo = sbr.append(prefix).append('-').append(DateUtils.format(createTime, "yyyyMMdd")).append('-')
					.append(longId).toString();
		} catch (Exception e) {
		}
		return batchNo;
	}

	/**
	 * 
	 * @description 使用税号（纳税人识别号）和雪花id生成32位批次号
	 * @param taxNo
	 * @return String 返回类型
	 */
	public static String getBatchNoByTaxNo(String taxNo) {
		// A null or empty tax number contributes nothing, so the result is 32 digits.
		if (StringUtils.isEmpty(taxNo)) {
			taxNo = "";
		}
		// For a tax number of up to 32 characters the remainder is filled with digits, e.g. 18
		// characters leave 14 digits.
		int length = 32 - taxNo.length();
		String batchNo = taxNo + getRandomNum(length);
		// getRandomNum can return fewer digits than asked when the IDs are short, so the gap is
		// filled by a second call.
		if (batchNo.length() < 32) {
			batchNo = batchNo + getRandomNum(32 - batchNo.length());
		}
		return batchNo;
	}

	/**
	 * 
	 * @description 获取批次号：纳税人识别号 + 8位数字 + yyyyMMddHHmmssSSS
	 * @param taxNo
	 * @return String 返回类型
	 */
	public static String getBatchNoForAisino(String taxNo) {
		String randomNum = UUID.getRandomNum(8);
		// Result is taxNo, then 8 digits, then a 17-digit millisecond timestamp.
		return taxNo + randomNum + DateUtils.format(new Date(), "yyyyMMddHHmmssSSS");
	}

	/*
	 * 生成指定长度的数字
	 */
	public static String getRandomNum(int length) {
		StringBuilder result = new StringBuilder();
		// Rounds length/19 up, since a long has at most 19 digits; length 20 needs 2 IDs, and
		// length 0 needs none and returns "".
		int count = length % 19 == 0 ? length / 19 : length / 19 + 1;
		for (int i = 0; i < count; i++) {
			result.append(ID.genLongId());
		}
		String randomNum = result.toString();
		// Keeps only the last length digits, e.g. length 8 from an 18-digit ID takes its final 8;
		// a shorter string is returned as is.
		if (randomNum.length() > length) {
			randomNum = randomNum.substring(randomNum.length() - length);
		}
		return randomNum;
	}

	/**
	 * 
	 * @description 获取编号
	 * @param numberPre 字母前缀
	 * @param cacheKey  获取缓存的key
	 * @param entityId  获取最大编号的实体ID
	 * @return String 返回类型
	 */
	public static String getNumber(String numberPre, String cacheKey, String entityId) {
		return getNumber(numberPre, cacheKey, entityId,"number");
	}

	/**
	 * 
	 * @description 获取编号
	 * @param numberPre 字母前缀
	 * @param cacheKey  获取缓存的key
	 * @param entityId  获取最大编号的实体ID
	 * @param numberKey 获取编号的字段
	 * @return String 返回类型
	 */
	public static String getNumber(String numberPre, String cacheKey, String entityId,String numberKey) {
		// One lock per cacheKey, so read, increment and write of the cached number happen without
		// interleaving.
		try (DLock lock = DLock.create("numberlock" + cacheKey)) {
			if (!lock.tryLock(150000)) {
				throw new KDBizException("无法获取编号");
			}
			// The cache holds the last issued number with its prefix, e.g. "INV0012", which is
			// stripped to "0012".
			String cacheNumber = CacheHelper.get(CacheDbEnum.EAFC, cacheKey);
			if (StringUtils.isNotBlank(cacheNumber) && cacheNumber.contains(numberPre)) {
				cacheNumber = cacheNumber.replace(numberPre, "");
			}
			// On a cache miss the entity rows whose field starts with the prefix are scanned;
			// all-digit remainders are parsed and the maximum kept, starting from 1 when none
			// match, so an empty entity yields prefix + "0002".
			if (StringUtils.isBlank(cacheNumber)) {
				DynamicObject[] dyObjArr = BusinessDataServiceHelper.load(entityId, numberKey,
						new QFilter[] { new QFilter(numberKey, "like", numberPre + "%") });
				Integer numberMax = 1;
				Optional<Integer> optional = Arrays.stream(dyObjArr).map(v -> v.getString(numberKey).replace(numberPre, ""))
						.filter(v -> Pattern.matches("^[0-9]+$", v)).map(v -> Integer.parseInt(v)).max((v, u) -> v.compareTo(u));
				if (optional.isPresent()) {
					numberMax = optional.get();
				}
				cacheNumber = numberMax.toString();
			}
			// A leftover that is not all digits restarts the sequence at "0001".
			if (cacheNumber != null && Pattern.matches("^[0-9]+$", cacheNumber)) {
				Integer numberMax = Integer.parseInt(cacheNumber) + 1;
				cacheNumber = numberMax.toString();
			} else {
				cacheNumber = "0001";
			}
			// Pads to at least four digits; longer numbers such as 12345 are kept whole.
			while (cacheNumber.length() < 4) {
				cacheNumber = "0" + cacheNumber;
			}
			cacheNumber = numberPre + cacheNumber;
			// The full prefixed number is cached so the next call continues from it.
			CacheHelper.put(CacheDbEnum.EAFC, cacheKey, cacheNumber);
			return cacheNumber;
		}
	}


	/**
	 *  获取自增序列号(指定长度不足前面加0)，缓存计数一天后过期
	 * @param key 自增计数的缓存key
	 * @param len 序列号长度
	 * @param incr  步长
	 * @return 格式化后的序列编号
	 */
	public static String getSerialNo(String key, int len, int incr) {
		// Sets the key's expiry to 24 * 3600 before each increment.
		CACHE.expireAfter(key, 24 * 3600);
		// Zero-pads the incremented counter to len digits, e.g. len 6 and counter 42 give
		// "000042"; longer values are not cut.
		return String.format("%0"+ len + "d", CACHE.incrBy(key, incr));
	}

	/**
	 * 在指定长度下获取流水号
	 *
	 * @param num 流水号
	 * @param len 固定编号长度
	 * @return 固定长度的流水号
	 */
	public static String getFixedNumber(long num, int len) {
		// Returns null when the decimal form, including any minus sign, is longer than len;
		// otherwise e.g. num 7 and len 3 give "007".
		if (String.valueOf(num).length() > len) {
			return null;
		} else {
			return String.format("%0" + String.valueOf(len) + "d",
					BigInteger.valueOf(num));
		}
	}

}
