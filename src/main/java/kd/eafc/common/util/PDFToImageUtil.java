/*
 * Splits, trims, merges and converts PDF and image files on disk. It can split a PDF into one file
 * per page, copy a page range, join PDFs page by page, wrap an image as a one-page PDF sized to
 * its pixels, render the first page to PNG, and reset page rotation. Nearly every method catches
 * its failures and only logs them, so callers get an empty list, zero, null or a part-written file
 * instead of an exception. The scaled merge turns each image into PDF bytes through imageToPdfByte
 * and lets EafcPrintServiceHelper join them. The older merge draws images and imported pages onto
 * one writer through writePdfFilesToSteam, scaling later images against the first file's page
 * size.
 */
package kd.eafc.common.util;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSmartCopy;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.dto.pdf.ScaleRateDto;
import kd.eafc.common.util.pdf.EafcPrintServiceHelper;

import org.apache.commons.lang.time.StopWatch;
import org.apache.pdfbox.multipdf.Splitter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFToImageUtil {
	private static final Log log = LogFactory.getLog(PDFToImageUtil.class);
	//图片,文档,格式
	private static final String IMGEXT =  "bmp,gif,jpg,png,jpeg,dib,emf,jfif,jpe,rle,wmf,tif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,webp,avif";
	private static final String PDFEXT =  "pdf";
	private static final String EXCELEXT =  "xls,xlsx";
	private static final String WORDEXT_DOCX =  "docx";
	private static final String WORDEXT_DOC =  "doc";

	/***
	 * pdf文件根据页拆分
	 */
	public static List<File> pdfSplitPages(File pdfFile) {
		// Started before loading so the logged time also covers a failed split, since it is
		// stopped in finally.
		StopWatch stopWatch = new StopWatch();
		stopWatch.start();
		PDDocument pdDocument = null;
		// 要拆分的多个pdf文件
		List<File> filePaths = new ArrayList<>();
		try {
			pdDocument = PDDocument.load(pdfFile);
			// 父类文档文件
			Splitter splitter = new Splitter();
			// The default Splitter yields one single-page document per source page.
			List<PDDocument> pages = splitter.split(pdDocument);
			Iterator<PDDocument> iterator = pages.listIterator();
			// 拆分文件命名
			int i = 1;
			String filePath = null;
			while (iterator.hasNext()) {
				PDDocument pd = iterator.next();
				// 保存路径
				filePath = String.format("%s_%d.pdf", pdfFile.getAbsolutePath(), i++);
				pd.save(filePath);
				// Each page document is closed right after saving; if a save throws, the list
				// returned holds only the files already written.
				pd.close();
				filePaths.add(FileUtils.createNewFile(filePath));
			}
		} catch (Exception e) {
			log.error("拆分pdf文件异常 ！！", e);

		} finally {
			try {
				if (null != pdDocument) {
					pdDocument.close();
				}
			} catch (IOException e) {
				log.error("pdDocument close 异常 ！！", e);
			}
			stopWatch.stop();
			log.info("拆分pdf文件结束,耗时:{}ms", stopWatch.getTime());
		}
		return filePaths;
	}
	/**
	 * 获取合并pdf的页数
	 * */
	public static int getPdfPages(InputStream in){
		PdfReader reader = null;
		try {
			reader = new PdfReader(in);
			// A result of 0 also stands for an unreadable stream, because the catch below falls
			// through to return 0.
			return reader.getNumberOfPages();
		} catch (Exception e) {
			log.error("获取pdf页数失败", e);
		} finally{
			if(null!=reader){
				reader.close();
			}
		}
		return 0;
	}
	/**
	 * 截取pdf文件
	 * */
	public static void splitPdfFile(String respdfFile,String savepath,int from,int end) {
		Document document = null;
		OutputStream fos = null;
		PdfReader reader = null;
		try {
			reader = new PdfReader(respdfFile);
			int n = reader.getNumberOfPages();
			// Page numbers are 1-based and inclusive, and end 0 means through the last page: from
			// 2, end 0 on a 5-page file copies pages 2 to 5.
			end = end==0?n:end;
			document = new Document(reader.getPageSize(1));
			fos = Files.newOutputStream(Paths.get(savepath));
			PdfCopy copy = new PdfCopy(document, fos);
			document.open();
			PdfImportedPage page = null;
			for (int j = from; j <= end; j++) {
				document.newPage();
				page = copy.getImportedPage(reader, j);
				copy.addPage(page);
			}
		} catch (Exception e) {
			log.error("截取pdf失败", e);
		} finally {
			if (null != document) {
				// The document is closed before the stream so the copier finishes writing the PDF
				// while the stream is still open.
				document.close();
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(null!=reader){
				reader.close();
			}
		}
	}

	/***
	 * 合并pdf文件
	 */
	public static void getPdfFiles(List<String> files, String newFile) {
		Document document = null;
		OutputStream fos = null;
		PdfReader reader = null;
		try {
			// This first reader only supplies the starting page size; file 0 is opened again in
			// the loop. An empty list throws here, which is logged, and no output file is created.
			reader = new PdfReader(files.get(0));
			document = new Document(reader.getPageSize(1));
			fos = Files.newOutputStream(Paths.get(newFile));
			PdfCopy copy = new PdfCopy(document, fos);
			document.open();
			PdfImportedPage page = null;
			int n, j;
			for (int i = 0; i < files.size(); i++) {
				j = 1;
				PdfReader fileReader = null;
				try {
					// Each input gets its own reader, closed after its pages are copied; a failure
					// in any file stops the merge at that point and is logged by the outer catch.
					fileReader = new PdfReader(files.get(i));
					n = fileReader.getNumberOfPages();
					while (j <= n) {
						document.newPage();
						page = copy.getImportedPage(fileReader, j++);
						copy.addPage(page);
					}
				} finally {
					if (null != fileReader) {
						fileReader.close();
					}
				}
			}
		} catch (Exception e) {
			log.error("合并pdf失败", e);
		} finally {
			if (null != document) {
				document.close();
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(null!=reader){
				reader.close();
			}
		}
	}

	/**
	 * 合并pdf文件
	 */
	public static void mergePdfFiles(List<String> files, String newFile) {
		Document document = null;
		OutputStream fos = null;
		PdfReader reader = null;

		try {
			//新建一个对象
			reader = new PdfReader(files.get(0));
			document = new Document(reader.getPageSize(1));
			fos = Files.newOutputStream(Paths.get(newFile));
			PdfCopy copy = new PdfCopy(document, fos);
			document.open();
			PdfImportedPage page;
			int n, j;
			for (int i = 0; i < files.size(); i++) {
				j = 1;
				PdfReader fileReader = null;
				try {
					fileReader = new PdfReader(files.get(i));
					n = fileReader.getNumberOfPages();
					while (j <= n) {
						document.newPage();
						page = copy.getImportedPage(fileReader, j++);
						copy.addPage(page);
					}
				} finally {
					if (null != fileReader) {
						fileReader.close();
					}
				}
			}
		} catch (Exception e) {
			log.error("合并pdf失败", e);
		} finally {
			if (null != document) {
				document.close();
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(null!=reader){
				reader.close();
			}
		}
	}

	/**
	 * 图片转pdf
	 *
	 * @param imagePath 图片路径
	 * @param pdfPath   生成的pdf路径
	 */
	public static void imageToPdf(String imagePath, String pdfPath) {
		Document document = null;
		OutputStream fos = null;
		try {
			// The image is decoded once only to read its pixel size; ImageIO returns null for
			// formats it cannot decode, so getWidth then throws and the failure is logged.
			BufferedImage bufferedImage = ImageIO.read(FileUtils.createNewFile(imagePath));
			fos = Files.newOutputStream(Paths.get(pdfPath));
			document = new Document(null, 0, 0, 0, 0);
			// 设置文档页大小为图片大小
			document.setPageSize(new Rectangle(bufferedImage.getWidth(), bufferedImage.getHeight()));
			Image image = Image.getInstance(imagePath);
			// The writer must be bound to the document before open, otherwise nothing is written
			// to the stream.
			PdfWriter.getInstance(document, fos);
			document.open();
			document.add(image);
		} catch (Exception e) {
			log.error("图片转pdf失败", e);
		} finally {
			if (null != document) {
				document.close();
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 图片转pdf，返回pdf字节
	 *
	 * @param imagePath 图片路径
	 * @return pdf字节，失败时为null
	 */
	public static byte[] imageToPdfByte(String imagePath) {
		Document document = null;
		ByteArrayOutputStream fos = null;
		byte[] outByteArray = null;
		try {
			BufferedImage bufferedImage = ImageIO.read(FileUtils.createNewFile(imagePath));
			fos = new ByteArrayOutputStream();
			document = new Document(null, 0, 0, 0, 0);
			// 设置文档页大小为图片大小
			document.setPageSize(new Rectangle(bufferedImage.getWidth(), bufferedImage.getHeight()));
			Image image = Image.getInstance(imagePath);
			PdfWriter.getInstance(document, fos);
			document.open();
			document.add(image);
			// Closed inside the try so the complete PDF is in the buffer before toByteArray reads
			// it.
			document.close();
			outByteArray = fos.toByteArray();
		} catch (Exception e) {
			log.error("图片转pdf失败", e);
		} finally {
			if (null != document) {
				document.close();
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null on any failure; mergePdfFilesScalin drops such images from the merge.
		return outByteArray;
	}

	/**
	 * 合并其他类型文件为pdf文件
	 */
	public static void mergePdfFilesScalin(List<String> inputFiles, String newFile) {
		// Empty input returns without creating newFile.
		if (inputFiles.isEmpty()) {
			return;
		}
		List<String> files = new ArrayList<>(inputFiles);
		String firstFile = files.remove(0);
		int maxWidth = 0;
		int maxHeight = 0;

		Document document = null;
		PdfWriter writer = null;
		PdfReader reader = null;
		Rectangle maxPageSize = null;
		OutputStream fos = null;
		try {
			List<byte[]> byteList = new ArrayList<>();

			// Walks the full input list, the first file included, keeping input order in the
			// merged result.
			for (String path : inputFiles) {
				String fileExt = StringUtil.getFileExt(path);
				// Any path whose extension is not matched by IMGEXT is read as raw bytes and
				// passed on as a PDF.
				if (IMGEXT.contains(fileExt)) {
					byte[] bytes = imageToPdfByte(path);
					if (bytes != null) {
						byteList.add(bytes);
					}
				} else { //已经是pdf文件
					byteList.add(FileUtils.getByte(path));
				}
			}
			// Joining the byte arrays is left to EafcPrintServiceHelper; the result is written to
			// newFile in one call.
			byte[] bytes = EafcPrintServiceHelper.mergeMultiPdf(byteList);
			FileUtils.outByte(bytes, newFile);
		} catch (Exception e) {
			log.error("图片转pdf失败", e);
		} finally {

			if (null != fos) {
				try {
					fos.close();
				} catch (Exception e) {
					log.warn(e);
				}
			}
			if (null != document) {
				document.close();
			}
			if (null != reader) {
				reader.close();
			}
			if (null != writer) {
				writer.flush();
				writer.close();
			}
		}
	}

	/**
	 * 合并其他类型文件为pdf文件
	 */
	public static void mergePdfFilesScalinOld(List<String> inputFiles, String newFile) {
		if (inputFiles.isEmpty()) {
			return;
		}
		List<String> files = new ArrayList<>(inputFiles);
		String firstFile = files.remove(0);
		// Only the first file's type decides how the document starts and what page size later
		// images are scaled against.
		String fileExt = StringUtil.getFileExt(firstFile);
		int maxWidth = 0;
		int maxHeight = 0;

		Document document = null;
		PdfWriter writer = null;
		PdfReader reader = null;
		Image image;
		Rectangle maxPageSize = null;
		try {
			OutputStream fos = Files.newOutputStream(Paths.get(newFile));
			PdfContentByte cb = null;
			document = new Document(null, 0, 0, 0, 0);
			//判断Document处理参数文件类型
			if (IMGEXT.contains(fileExt)) { //图片文件
				BufferedImage bufferedImage = ImageIO.read(FileUtils.createNewFile(firstFile));
				maxWidth = bufferedImage.getWidth();
				maxHeight = bufferedImage.getHeight();
				document.setPageSize(new Rectangle(maxWidth, maxHeight));
				maxPageSize = document.getPageSize();
				writer = PdfWriter.getInstance(document, fos);
				document.open();
				cb = writer.getDirectContent();
				image = Image.getInstance(firstFile);
				document.add(image);
			} else { //pdf文件
				reader = new PdfReader(firstFile);
				document.setPageSize(reader.getPageSize(1));
				maxPageSize = document.getPageSize();
				writer = PdfWriter.getInstance(document, fos);
				document.open();
				cb = writer.getDirectContent();
				// setPageSize only affects the next page, so each later page's size is set before
				// newPage to match that source page.
				for (int j = 1; j <= reader.getNumberOfPages(); j++) {
					if (j > 1) {
						document.setPageSize(reader.getPageSize(j));
						document.newPage();
					}
					// The imported page is drawn at the origin at its own size, with no scaling.
					cb.addTemplate(writer.getImportedPage(reader, j), 0, 0);
				}
			}
			// maxPageSize is the first file's first-page size and becomes the scaling reference
			// for every later image.
			writePdfFilesToSteam(files, cb, writer, document, maxPageSize);
		} catch (Exception e) {
			log.error("图片转pdf失败", e);
		} finally {
			if (null != document) {
				document.close();
			}
			if (null != reader) {
				reader.close();
			}
			if (null != writer) {
				writer.flush();
				writer.close();
			}
		}
	}

	/**
	 * 将各页旋转角度复位,生成正常使用的PDF文件
	 *
	 * @param sourceFile :源文件路径
	 * @return 转化完成的PDF读取器，失败时为null
	 */
	private static PdfReader toNormalPdfFile(String sourceFile) {
		// Rewrites page rotations through rotateHorizontal and reopens the in-memory result as a
		// new reader; rotateHorizontal closes the source reader on its success path.
		PdfReader reader = null;
		try {
			reader = new PdfReader(sourceFile);
			InputStream inputStream = rotateHorizontal(reader);
			return new PdfReader(inputStream);
		} catch (IOException e) {
			if (reader != null) {
				reader.close();
			}
		}
		return null;
	}

	/**
	 * PDF文件第一页转PNG图片
	 *
	 * @param pdfFilePath PDF完整路径
	 * @param dpi         dpi越大转换后越清晰，相对转换速度越慢
	 * @return 图片路径，没有页或失败时为null
	 */
	public static String pdf2Image(String pdfFilePath, int dpi) {
		File file = FileUtils.createNewFile(pdfFilePath);
		PDDocument doc = null;
		try {
			String imgPdfPath = file.getParent();
			// The name must contain a dot: without one, lastIndexOf gives -1, substring throws
			// StringIndexOutOfBoundsException, and that escapes because only IOException is
			// caught.
			int dot = file.getName().lastIndexOf('.');
			String imgPDFName = file.getName().substring(0, dot); // 获取图片文件名
			doc = PDDocument.load(file);
			PDFRenderer renderer = new PDFRenderer(doc);
			PdfReader reader = new PdfReader(pdfFilePath);
			int pages = reader.getNumberOfPages();
			reader.close();
			// The loop returns on its first pass, so only page index 0 is rendered; a PDF with no
			// pages returns null. Example: /x/report.pdf gives /x/report_1.png.
			for (int i = 0; i < pages; i++) {
				String imgFilePathPrefix = imgPdfPath + File.separator + imgPDFName;
				StringBuffer imgFilePath = new StringBuffer();
				imgFilePath.append(imgFilePathPrefix);
				imgFilePath.append("_");
				imgFilePath.append(i + 1);
				imgFilePath.append(".png");
				File dstFile = new File(imgFilePath.toString());
				// PDFBox scales by dpi/72, so an A4 page 595 points wide rendered at 144 dpi is
				// about 1190 pixels wide.
				BufferedImage image = renderer.renderImageWithDPI(i, dpi);
				ImageIO.write(image, "png", dstFile);
				return imgFilePath.toString();
			}
		} catch (IOException e) {
			log.info("pdf转图片失败:" + pdfFilePath);
		} finally {
			if (null != doc) {
				try {
					doc.close();
				} catch (IOException e) {
					log.error("pdDocument close 异常 ！！", e);
				}
			}
		}
		return null;
	}

	/**
	 * pdf横向
	 */
	@SuppressWarnings({"AlibabaUndefineMagicConstant", "AlibabaUndefineMagicConstant"})
	public static InputStream rotateHorizontal(PdfReader reader) {
		// Takes over the reader and closes it on both success and failure; returns null if reading
		// or copying fails.
		Document document = null;
		PdfCopy copy = null;
		ByteArrayOutputStream outputStream = null;
		try {
			// step 1
			document = new Document();
			// step 2
			outputStream = new ByteArrayOutputStream();
			copy = new PdfSmartCopy(document, outputStream);
			int pages = reader.getNumberOfPages();
			// step 3
			document.open();
			// step 4
			for (int page = 1; page <= pages; page++) {
				PdfDictionary pagedic = reader.getPageN(page);
				// The reader's page dictionary is changed before import so the copied page carries
				// the new rotation.
				returnToNormal(pagedic);
				copy.addPage(copy.getImportedPage(reader, page));
			}
			// step 5
			reader.close();
			document.close();
			outputStream.flush();
			outputStream.close();
			// Reading bytes after close is allowed, as closing a ByteArrayOutputStream keeps its
			// contents.
			return new ByteArrayInputStream(outputStream.toByteArray());
		} catch (IOException | DocumentException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (document != null) {
				document.close();
			}
			if (outputStream != null) {
				try {
					outputStream.flush();
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 目的是使PDF正常显示,不左右颠倒
	 */
	private static int[] returnToNormal(PdfDictionary pdfDic) {
		// Only the page dictionary's own Rotate entry is read: 90, 180 or 270 all become -90,
		// while smaller or missing values stay as they are. The array returned is always empty.
		PdfObject rotate = pdfDic.get(PdfName.ROTATE);
		if (rotate != null && rotate.isNumber()) {
			int angle = ((PdfNumber) rotate).intValue();
			if (angle >= 90) {
				pdfDic.put(PdfName.ROTATE, new PdfNumber(-90));
			}
		}
		return new int[]{};
	}

	/**
	 * 图片文件一个转换成一页, pdf文件逐页导入
	 */
	private static void writePdfFilesToSteam(List<String> files, PdfContentByte cb, PdfWriter writer,
											 Document document, Rectangle maxPageSize) throws IOException {
		//大页面的宽和高
		int maxHeight = new Float(maxPageSize.getHeight()).intValue();
		int maxWidth = new Float(maxPageSize.getWidth()).intValue();

		for (int i = 0; i < files.size(); i++) {
			String eachFile = files.get(i);
			String eachFileExt = StringUtil.getFileExt(eachFile);
			PdfReader fileReader = null;
			try {
				if (IMGEXT.contains(eachFileExt)) {
					Image image = Image.getInstance(eachFile);
					//小页面的宽高
					float width = image.getWidth();
					float height = image.getHeight();

					ScaleRateDto rateDto = new ScaleRateDto(maxWidth, maxHeight,
							new Float(width).intValue(), new Float(height).intValue());

					// Only the width rate is applied, to both sides, so the aspect ratio is kept:
					// a rate of 0.5 on a 2000 by 1000 image gives a 1000 by 500 page.
					float pWidth = width * rateDto.getRateW().floatValue();
					float pHeight = height * rateDto.getRateW().floatValue();

					image.scaleAbsolute(pWidth, pHeight);
					// The page is sized to the scaled image, not to the reference, and set before
					// newPage so it takes effect on the new page.
					document.setPageSize(new Rectangle(pWidth, pHeight));
					document.newPage();
					document.add(image);
				} else { //pdf文件
					fileReader = new PdfReader(eachFile);
					// PDF pages are appended at their own size, each resized page set before
					// newPage as in the first-file branch.
					for (int j = 1; j <= fileReader.getNumberOfPages(); j++) {
						document.setPageSize(fileReader.getPageSize(j));
						document.newPage();
						cb.addTemplate(writer.getImportedPage(fileReader, j), 0, 0);
					}
				}
			} catch (DocumentException e) {
				log.error(e);
			} finally {
				if (null != fileReader) {
					fileReader.close();
				}
			}
		}
	}
}
